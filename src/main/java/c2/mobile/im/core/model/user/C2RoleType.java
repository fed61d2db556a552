/*
 * Lists member roles, each carrying the lowercase text that C2Member.getRole searches for in
 * stored role text.
 */
package c2.mobile.im.core.model.user;

/**
 * 角色
 */
public enum C2RoleType {
    owner("owner"),
    admin("admin"),
    member("member");
    String name;

    C2RoleType(String name) {
        this.name = name;
    }

    public String getName(){
        return name;
    }
}
