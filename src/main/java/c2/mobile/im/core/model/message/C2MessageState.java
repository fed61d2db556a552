/*
 * Maps the integer state kept in C2Message to constants. fromState scans all values and falls back
 * to NORMAL, so an unknown code such as 9 reads as NORMAL.
 */
package c2.mobile.im.core.model.message;

public enum C2MessageState {
    NORMAL(0),
    RECALL(1),
    DELETE(2),
    SENDING(3),
    FAIL(4);

    private final int state;

    C2MessageState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public static C2MessageState fromState(int state) {
        for (C2MessageState value : C2MessageState.values()) {
            if (value.getState() == state) {
                return value;
            }
        }
        return NORMAL;
    }
}
