/*
 * An empty final class in the chat base package, with no fields, methods or constructors.
 */
package c2.mobile.im.kit.section.chat.base;

public final class ChatBaseMemberViewModel$$ExternalSyntheticBackport1 {}
