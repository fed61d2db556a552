/*
 * Enumerates the two user input states, text and audio, each carrying its lowercase string name.
 */
package c2.mobile.im.core.service.implement.bean;

//用户输入状态
public enum InputState {
    TEXT("text"),
    AUDIO("audio");

    String name;

    InputState(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
