/*
 * Models a chat group: id, name, picture, rules text, mute flag, declared size, member list and a
 * created flag. Instances come from a JSON string, from an already parsed map (both read the same
 * keys in the same way), from a Parcel, or from the no-arg constructor plus setters. toJSONString
 * writes the scalar fields back under those keys. writeToParcel carries only the id, name, mute
 * flag and members, so pic, rules, size and the created flag come back as their defaults after
 * unparceling.
 */
package com.ixsaren.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.ixsaren.message.util.MsgUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.IxsarenLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupInfo implements Parcelable {

    /**
     * String fields start as "" so a missing key reads as empty text, but a key that is present
     * with a null value still sets the field to null.
     */
    private String groupId = "";
    private String name = "";
    private String pic = "";
    @NonNull  private String rules = "";
    private boolean isMute;
    private int size;
    /**
     * Starts empty and is replaced only by a non-empty parsed "member" list; of the constructors,
     * only the Parcel one can leave it null.
     */
    private ArrayList<MessageUser> alMember = new ArrayList<>();
    private boolean isCreated;


    public GroupInfo() {}

    /**
     * Reads in the order writeToParcel writes: id, name, mute byte, then a presence byte where 1
     * means a list follows and 0 means the list was null; a change on one side must be mirrored on
     * the other.
     */
    protected GroupInfo(Parcel in) {
        groupId = in.readString();
        name = in.readString();
        isMute = in.readByte() != 0;
        if (in.readByte() == 1) {
            alMember = new ArrayList();
            // writeList stored each member as a Parcelable value, so each one is rebuilt through
            // MessageUser.CREATOR, which needs MessageUser's class loader.
            in.readList(alMember, MessageUser.class.getClassLoader());
        }else{
            alMember = null;
        }
    }

    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel in) {
            return new GroupInfo(in);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };


    /**
     * Parses the text with JSONUtil.mapFromJson and applies the same key handling as the Map
     * constructor; if parsing gives null, every field keeps its default.
     */
    public GroupInfo(String strJson) {
        Map<String, Object> map = JSONUtil.mapFromJson(strJson);
        if (map != null) {
            if (map.containsKey("name"))
                this.name = (String) map.get("name");
            if (map.containsKey("groupid"))
                this.groupId = (String) map.get("groupid");
            if (map.containsKey("pic"))
                this.pic = (String) map.get("pic");
            // Only "yes" in any letter case turns mute on; "no", other text or a null value leave
            // it false.
            if (map.containsKey("mute"))
                this.isMute = "yes".equalsIgnoreCase((String) map.get("mute"));
            if (map.containsKey("size")){
                // An Integer value is used as is; a String such as "12" makes the cast throw, so
                // it is re-read as a String, parsed by ParsingUtil.stringToInt and a warning
                // naming the group is logged.
                try{
                    this.size = (Integer) map.get("size");
                }catch (Exception e){
                    this.size = ParsingUtil.stringToInt((String) map.get("size"));
                    IxsarenLog.w(getClass().getName(), ">>>Group size parse warning of group: " + name);
                }
            }
            if (map.containsKey("member")){
                List alListMember = (List) map.get("member");
                // A null or empty list keeps the default empty member list; each element must be a
                // map, which MsgUtil.convertJsonToMsgUser turns into a MessageUser.
                if (alListMember != null && alListMember.size() > 0){
                    ArrayList<MessageUser> alMember = new ArrayList<>();
                    for (Object omap : alListMember){
                        Map<String, String> mapMember = (Map) omap;
                        alMember.add(MsgUtil.convertJsonToMsgUser(mapMember));
                    }
                    this.alMember = alMember;
                }
            }
            if (map.containsKey("rules")){
                this.rules = (String) map.get("rules");
            }
        }
    }

    /**
     * Takes an already parsed map; its keys and conversions match the JSON-string constructor line
     * for line, so a change to one belongs in both.
     */
    public GroupInfo(Map<String, Object> map) {
        if (map != null) {
            if (map.containsKey("name"))
                this.name = (String) map.get("name");
            if (map.containsKey("groupid"))
                this.groupId = (String) map.get("groupid");
            if (map.containsKey("pic"))
                this.pic = (String) map.get("pic");
            if (map.containsKey("mute"))
                this.isMute = "yes".equalsIgnoreCase((String) map.get("mute"));
            if (map.containsKey("size")){
                try{
                    this.size = (Integer) map.get("size");
                }catch (Exception e){
                    this.size = ParsingUtil.stringToInt((String) map.get("size"));
                    IxsarenLog.w(getClass().getName(), ">>>Group size parse warning of group: " + name);
                }
            }
            if (map.containsKey("member")){
                List alListMember = (List) map.get("member");
                if (alListMember != null && alListMember.size() > 0){
                    ArrayList<MessageUser> alMember = new ArrayList<>();
                    for (Object omap : alListMember){
                        Map<String, String> mapMember = (Map) omap;
                        alMember.add(MsgUtil.convertJsonToMsgUser(mapMember));
                    }
                    this.alMember = alMember;
                }
            }
            if (map.containsKey("rules")){
                this.rules = (String) map.get("rules");
            }
        }
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    /**
     * Returns the live list, not a copy, so adding or removing users here changes this group; it
     * may be null after unparceling.
     */
    public ArrayList<MessageUser> getAlMember() {
        return alMember;
    }

    public void setAlMember(ArrayList<MessageUser> alMember) {
        this.alMember = alMember;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @NonNull public String getRules() { return rules; }

    public void setRules(@NonNull String rules) { this.rules = rules; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(name);
        dest.writeByte((byte) (isMute ? 1 : 0));
        // The presence byte lets the reader tell a null list from an empty one.
        if (alMember == null) {
            dest.writeByte((byte) (0)); //if alMember == null,  byte = 0
        } else {
            dest.writeByte((byte) (1)); //if alMember != null,  byte = 1
            dest.writeList(alMember);
        }
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isCreated() {
        return isCreated;
    }

    public void setCreated(boolean created) {
        isCreated = created;
    }

    /**
     * Uses the same keys and "yes"/"no" mute encoding the constructors read, so the output can be
     * parsed back by GroupInfo(String); members and the created flag are not included.
     */
    public String toJSONString(){
        Map<String, Object> map_output = new HashMap<>();
        map_output.put("name", name);
        map_output.put("pic", pic);
        map_output.put("mute", isMute ? "yes" : "no");
        map_output.put("groupid", groupId);
        map_output.put("size", size);
        map_output.put("rules", rules);
        return JSONUtil.stringFromObject(map_output);
    }
}
