/*
 * Describes one member of a group: user id, avatar, name, an alias with its colors, and a member
 * type. It implements Serializable so instances can be written with Java serialization, and every
 * field has a getter and a setter.
 */
package com.app.base.business.network.entity.dao;

import java.io.Serializable;
import java.util.List;

public class GroupInfoMember implements Serializable {
    /**
     * String fields start empty rather than null, so members from the no-argument and type-only
     * constructors can be read without null checks on text; colors is the exception and starts
     * null.
     */
    private String id="";       //uid
    private String pic="";   //头像
    private String name="";  //名字
    private String alias_name ="";  //别名字
    private List<String> colors=null;  //别名颜色
    private GroupMemberType type = GroupMemberType.DEFAULT;

    public GroupInfoMember() {
    }

    public GroupInfoMember(GroupMemberType type) {
        this.type = type;
    }

    /**
     * This constructor leaves type at DEFAULT; the colors list is stored as given, not copied, so
     * later changes by the caller show through getColors.
     */
    public GroupInfoMember(String id, String pic, String name, String aliasName, List<String> colors) {
        this.id = id;
        this.pic = pic;
        this.name = name;
        alias_name = aliasName;
        this.colors = colors;
    }

    public GroupInfoMember(String id, String pic, String name, String aliasName, List<String> colors, GroupMemberType type) {
        this.id = id;
        this.pic = pic;
        this.name = name;
        alias_name = aliasName;
        this.colors = colors;
        this.type = type;
    }

    public String getAlias_name() {
        return alias_name;
    }

    public List<String> getColors() {
        return colors;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public GroupMemberType getType() {
        return type;
    }

    public void setAlias_name(String aliasName) {
        this.alias_name = aliasName;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setType(GroupMemberType type) {
        this.type = type;
    }
}
