/*
 * Events VoiceInputView sends to recordStateListener as recording starts, stops or finishes.
 */
package c2.mobile.im.kit.section.chat.message.view.inputmore

enum class VoiceState {
    START_RECORD,
    STOP,
    DELETE,
    SEND
}
