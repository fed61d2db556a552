/*
 * Adapter contract that maps list positions to index letters and back, and reports the loaded
 * letter set to a listener.
 */
package c2.mobile.im.kit.ui.view.contactview;

import java.util.List;

public interface ILetterProvider {

    int INVALID_POSITION = -1;

    void setLetterPosition(char letter, int position);

    int getLetterPosition(char letter);

    char getItemLetter(int position);

    void setOnLetterLoadedListener(OnLetterLoadedListener listener);

    interface OnLetterLoadedListener {
        void onFinish(List<Character> letters);
    }
}
