// Stand-in for the vivo push SDK (a vendor aar no registry serves): only the members this app calls.
package com.vivo.push.model;

/** A notification shown by the vivo push service (the app reads none of its fields). */
public class UPSNotificationMessage {
}
