/*
 * Keeps one shared registry that maps each message type to the UI customization used to render it,
 * filled in the constructor with a built-in implementation for each listed type. Callers can
 * replace entries with put and look them up with get. get falls back to a new default
 * customization when a type has no entry. The single instance is created lazily through the holder
 * class the first time getInstance is called.
 */
package c2.mobile.im.kit;

import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.kit.template.C2MessageUICustomization;
import c2.mobile.im.kit.template.message.C2AnnouncementMessageUICustomizationImpl;
import c2.mobile.im.kit.template.message.C2AudioMessageUICustomizationImpl;
import c2.mobile.im.kit.template.message.C2DefaultMessageUICustomizationImpl;
import c2.mobile.im.kit.template.message.C2ExpressionMessageUICustomizationImpl;
import c2.mobile.im.kit.template.message.C2FileMessageUICustomizationImpl;
import c2.mobile.im.kit.template.message.C2ImageMessageUICustomizationImpl;
import c2.mobile.im.kit.template.message.C2LinkMessageUICustomizationImpl;
import c2.mobile.im.kit.template.message.C2LocationMessageUICustomizationImpl;
import c2.mobile.im.kit.template.message.C2MergeMessageUICustomizationImpl;
import c2.mobile.im.kit.template.message.C2MicroAppMessageUICustomizationImpl;
import c2.mobile.im.kit.template.message.C2SystemMessageUICustomizationImpl;
import c2.mobile.im.kit.template.message.C2TextMessageUICustomizationImpl;
import c2.mobile.im.kit.template.message.C2VideoMessageUICustomizationImpl;

import java.util.EnumMap;

class C2MessageUIControl {
    /**
     * EnumMap stores entries by enum ordinal. put with a null type throws NullPointerException,
     * while get with a null type simply finds nothing.
     */
    private final EnumMap<C2MessageType, C2MessageUICustomization> mMessageUIEnumMap = new EnumMap<>(C2MessageType.class);

    /**
     * Private, so only the holder class can build the instance that fills the map below.
     */
    private C2MessageUIControl() {
        mMessageUIEnumMap.put(C2MessageType.TEXT, new C2TextMessageUICustomizationImpl());
        mMessageUIEnumMap.put(C2MessageType.MERGER, new C2MergeMessageUICustomizationImpl());
        mMessageUIEnumMap.put(C2MessageType.ANNOUNCEMENT, new C2AnnouncementMessageUICustomizationImpl());
        mMessageUIEnumMap.put(C2MessageType.AUDIO, new C2AudioMessageUICustomizationImpl());
        mMessageUIEnumMap.put(C2MessageType.EXPRESSION, new C2ExpressionMessageUICustomizationImpl());
        mMessageUIEnumMap.put(C2MessageType.FILE, new C2FileMessageUICustomizationImpl());
        mMessageUIEnumMap.put(C2MessageType.IMAGE, new C2ImageMessageUICustomizationImpl());
        mMessageUIEnumMap.put(C2MessageType.LINK, new C2LinkMessageUICustomizationImpl());
        mMessageUIEnumMap.put(C2MessageType.MICROAPP, new C2MicroAppMessageUICustomizationImpl());
        mMessageUIEnumMap.put(C2MessageType.LOCATION, new C2LocationMessageUICustomizationImpl());
        mMessageUIEnumMap.put(C2MessageType.VIDEO, new C2VideoMessageUICustomizationImpl());
        mMessageUIEnumMap.put(C2MessageType.SYSTEM, new C2SystemMessageUICustomizationImpl());
        // DEFAULT gets its own entry here, but get does not read it for types that are missing.
        mMessageUIEnumMap.put(C2MessageType.DEFAULT, new C2DefaultMessageUICustomizationImpl());
    }

    public static C2MessageUIControl getInstance() {
        return C2MessageUIControl.C2MessageUIControlHolder.INSTANCE;
    }


    /**
     * Replaces any existing entry for the type. A null customization is stored as is, and get then
     * treats that type as missing.
     */
    public void put(C2MessageType messageType, C2MessageUICustomization customization) {
        mMessageUIEnumMap.put(messageType, customization);
    }

    public C2MessageUICustomization get(C2MessageType messageType) {
        C2MessageUICustomization uiCustomization = mMessageUIEnumMap.get(messageType);
        // Covers both a type that was never mapped and one mapped to null. Each such call builds a
        // new C2DefaultMessageUICustomizationImpl, so replacing the DEFAULT entry through put does
        // not change this fallback.
        if (uiCustomization == null) {
            return new C2DefaultMessageUICustomizationImpl();
        }
        return uiCustomization;
    }

    /**
     * Holder idiom: the JVM initializes this nested class once, on first access from getInstance,
     * so the constructor runs once without explicit locking.
     */
    private static class C2MessageUIControlHolder {
        private static final C2MessageUIControl INSTANCE = new C2MessageUIControl();
    }
}
