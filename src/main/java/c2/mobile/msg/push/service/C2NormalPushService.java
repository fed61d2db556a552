/*
 * Concrete push service that inherits all of the base service's network and binding behaviour
 * unchanged.
 */
package c2.mobile.msg.push.service;

public class C2NormalPushService extends C2PushService{

}
