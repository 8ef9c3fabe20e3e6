/*
 * Converts a business card's detail map into a flat list of display rows, turns such rows back
 * into a JSON string, and deletes a stored card by id. transferObjtoItemList reads the "detail"
 * sub-map and emits, in a fixed order, one row per field value, each row a map with "name"
 * (label), "field" (source key), "value" and usually "icon". The CardDetailShowSrc argument
 * decides whether the name, title, prefix and company rows appear. transferItemListtoString
 * reverses this: it groups rows by field, wraps every value with need_edit "no", and hands the
 * rebuilt map to JSONUtil. All members are static and share no state, so calls may come in any
 * order.
 */
package com.ixsaren.bzcard;

import com.ixsaren.event.R;
import com.ixsaren.model.db.BZCardDetailDAO;
import com.ixsaren.util.JSONUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static helpers and one nested enum, with no instance fields.
 */
public class BZCardInfoCommonHandler {
    /**
     * Identifies the screen asking for rows. In this file only COMPLETE_DETAIL (adds name, title
     * and prefix rows) and BZ_CARD_DETAIL (drops the company row) change the output; every other
     * constant, including UNKNOW, yields the same rows.
     */
    public enum CardDetailShowSrc{
        UNKNOW,
        BZ_CARD_DETAIL,
        ATTENDEE_CARD_DETAIL,
        MY_CARD_DETAIL,
        BOOKMARK_DETAIL,
        EXCHANGE_DETAIL,
        COMPLETE_DETAIL
    }
    /**
     * Returns null only when affObj is null, an empty list when "detail" is missing or null, and
     * otherwise the rows in this order: name, title, prefix, company, the six phone kinds, the
     * four email kinds, website, address, LinkedIn. For example, src BZ_CARD_DETAIL with detail
     * {aff:{value:"X"}, phone:[{value:"1"}]} gives a single row {name:"Phone", field:"phone",
     * value:"1", icon:phone_blue}, because the company row is skipped for that source.
     */
    public static List<Map<String, Object>> transferObjtoItemList(Map<String, Object> affObj,CardDetailShowSrc src){
        if(affObj != null){
            List<Map<String, Object>> itemList =  new ArrayList<>();
            // This unchecked cast sits outside the try block, so a "detail" entry that is not a
            // Map throws a ClassCastException to the caller instead of being caught below.
            Map<String,Object> insider = (Map<String,Object>) affObj.get("detail");
            if(insider != null){
                try{
                    // Name, title and prefix rows are built only for the complete-card source,
                    // always come first, and carry no "icon" key.
                    if(src == CardDetailShowSrc.COMPLETE_DETAIL){ //complete card only
                        if(insider.containsKey("name")){
                            Map<String, Object> name = (Map<String, Object>) insider.get("name");
                            // A present but empty map adds no row, but a non-empty map without
                            // "value" still adds a row whose value is null; title and prefix
                            // follow the same rule.
                            if(name != null && !name.isEmpty()){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","Name");
                                out.put("field","name");
                                out.put("value",name.get("value"));
                                itemList.add(out);
                            }
                        }
                        if(insider.containsKey("title")){
                            Map<String, Object> title = (Map<String, Object>) insider.get("title");
                            if(title != null && !title.isEmpty()){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","Title");
                                out.put("field","title");
                                out.put("value",title.get("value"));
                                itemList.add(out);
                            }
                        }
                        if(insider.containsKey("prefix")){
                            Map<String, Object> prefix = (Map<String, Object>) insider.get("prefix");
                            if(prefix != null && !prefix.isEmpty()){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","Prefix");
                                out.put("field","prefix");
                                out.put("value",prefix.get("value"));
                                itemList.add(out);
                            }
                        }

                    }
                    // The company row appears for every source except BZ_CARD_DETAIL, so it is
                    // also added for UNKNOW and COMPLETE_DETAIL.
                    if(src != CardDetailShowSrc.BZ_CARD_DETAIL){
                        if(insider.containsKey("aff")){
                            Map<String, Object> company = (Map<String, Object>) insider.get("aff");
                            if(company != null && !company.isEmpty()){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","Company");
                                out.put("field","aff");
                                out.put("value",company.get("value"));
                                out.put("icon", R.drawable.ic_ixsaren_building);
                                itemList.add(out);
                            }
                        }
                    }
                    // These two icon ids are reused by every email block and every phone block
                    // except mobile, which sets its own icon.
                    Integer icon_email = R.drawable.ic_ixsaren_envelope;// envelope
                    Integer icon_phone = R.drawable.ic_ixsaren_phone_blue;// phone
                    // Phone entries are lists, and each element becomes its own row in list order,
                    // so two numbers give two "Phone" rows. A null element throws inside the loop,
                    // and the catch at the end stops all later fields from being added.
                    if(insider.containsKey("phone")){
                        List<Map<String, Object>> phoneList = (List<Map<String, Object>>) insider.get("phone");
                        if(phoneList != null && phoneList.size() >0 ){
                            for(Map<String, Object> phone : phoneList){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","Phone");
                                out.put("field","phone");
                                out.put("value",phone.get("value"));
                                out.put("icon",icon_phone);//phone
                                itemList.add(out);
                            }
                        }
                    }

                    // The home, work, fax, mobile and other variants repeat the plain phone block
                    // and differ only in label and field key; the field key is what
                    // transferItemListtoString later uses to regroup them.
                    if(insider.containsKey("phone_home")){
                        List<Map<String, Object>> phoneList = (List<Map<String, Object>>) insider.get("phone_home");
                        if(phoneList != null && phoneList.size() >0 ){
                            for(Map<String, Object> phone : phoneList){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","Phone (Home)");
                                out.put("field","phone_home");
                                out.put("value",phone.get("value"));
                                out.put("icon", icon_phone);//phone
                                itemList.add(out);
                            }
                        }
                    }
                    if(insider.containsKey("phone_work")){
                        List<Map<String, Object>> phoneList = (List<Map<String, Object>>) insider.get("phone_work");
                        if(phoneList != null && phoneList.size() >0 ){
                            for(Map<String, Object> phone : phoneList){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","Phone (Work)");
                                out.put("field","phone_work");
                                out.put("value",phone.get("value"));
                                out.put("icon", icon_phone);//phone
                                itemList.add(out);
                            }
                        }
                    }
                    if(insider.containsKey("phone_fax")){
                        List<Map<String, Object>> phoneList = (List<Map<String, Object>>) insider.get("phone_fax");
                        if(phoneList != null && phoneList.size() >0 ){
                            for(Map<String, Object> phone : phoneList){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","Phone (Fax)");
                                out.put("field","phone_fax");
                                out.put("value",phone.get("value"));
                                out.put("icon", icon_phone);//phone
                                itemList.add(out);
                            }
                        }
                    }
                    if(insider.containsKey("phone_mobile")){
                        List<Map<String, Object>> phoneList = (List<Map<String, Object>>) insider.get("phone_mobile");
                        if(phoneList != null && phoneList.size() >0 ){
                            for(Map<String, Object> phone : phoneList){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","Phone (Mobile)");
                                out.put("field","phone_mobile");
                                out.put("value",phone.get("value"));
                                // Only mobile numbers get a distinct icon; all other phone kinds
                                // share icon_phone.
                                out.put("icon", R.drawable.ic_ixsaren_mobile_phone);// mobile
                                itemList.add(out);
                            }
                        }
                    }
                    if(insider.containsKey("phone_other")){
                        List<Map<String, Object>> phoneList = (List<Map<String, Object>>) insider.get("phone_other");
                        if(phoneList != null && phoneList.size() >0 ){
                            for(Map<String, Object> phone : phoneList){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","Phone (Other)");
                                out.put("field","phone_other");
                                out.put("value",phone.get("value"));
                                out.put("icon", icon_phone);//phone
                                itemList.add(out);
                            }
                        }
                    }
                    // Email lists follow the phone pattern: one row per element, with the value
                    // copied as-is, even when it is null or empty.
                    if(insider.containsKey("email")){
                        List<Map<String, Object>> emailList = (List<Map<String, Object>>) insider.get("email");
                        if(emailList != null && emailList.size() >0 ){
                            for(Map<String, Object> email : emailList){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","Email");
                                out.put("field","email");
                                out.put("value",email.get("value"));
                                out.put("icon", icon_email);//envelop

                                itemList.add(out);
                            }
                        }
                    }
                    if(insider.containsKey("email_home")){
                        List<Map<String, Object>> emailList = (List<Map<String, Object>>) insider.get("email_home");
                        if(emailList != null && emailList.size() >0 ){
                            for(Map<String, Object> email : emailList){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","Email (Home)");
                                out.put("field","email_home");
                                out.put("value",email.get("value"));
                                out.put("icon", icon_email);//envelop
                                itemList.add(out);
                            }
                        }
                    }
                    if(insider.containsKey("email_work")){
                        List<Map<String, Object>> emailList = (List<Map<String, Object>>) insider.get("email_work");
                        if(emailList != null && emailList.size() >0 ){
                            for(Map<String, Object> email : emailList){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","Email (Work)");
                                out.put("field","email_work");
                                out.put("value",email.get("value"));
                                out.put("icon", icon_email);//envelop
                                itemList.add(out);
                            }
                        }
                    }
                    if(insider.containsKey("email_other")){
                        List<Map<String, Object>> emailList = (List<Map<String, Object>>) insider.get("email_other");
                        if(emailList != null && emailList.size() >0 ){
                            for(Map<String, Object> email : emailList){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","Email (Other)");
                                out.put("field","email_other");
                                out.put("value",email.get("value"));
                                out.put("icon", icon_email);//envelop
                                itemList.add(out);
                            }
                        }
                    }
                    // Website, address and LinkedIn are single maps rather than lists, and unlike
                    // the phone and email blocks they skip the row when "value" is null or an
                    // empty string. A non-String value throws a ClassCastException, which is
                    // caught below and ends processing of any later fields.
                    if(insider.containsKey("website")){
                        Map<String, Object> website = (Map<String, Object>) insider.get("website");
                        if(website != null && !website.isEmpty()){
                            String value = (String)website.get("value");
                            if(value != null && value.length()>0){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","Website");
                                out.put("field","website");
                                out.put("value",value);
                                out.put("icon",R.drawable.fa_globe_blue);
                                itemList.add(out);
                            }
                        }
                    }
                    if(insider.containsKey("addr")){
                        // The local name website is reused here for the address map; the row is
                        // keyed "addr".
                        Map<String, Object> website = (Map<String, Object>) insider.get("addr");
                        if(website != null && !website.isEmpty()){
                            String value = (String)website.get("value");
                            if(value != null && value.length()>0){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","Address");
                                out.put("field","addr");
                                out.put("value",value);
                                out.put("icon",R.drawable.ic_ixsaren_map_marker);
                                itemList.add(out);
                            }
                        }
                    }
                    if(insider.containsKey("linkedin")){
                        Map<String, Object> website = (Map<String, Object>) insider.get("linkedin");
                        if(website != null && !website.isEmpty()){
                            String value = (String)website.get("value");
                            if(value != null && value.length()>0){
                                Map<String,Object> out = new HashMap<>();
                                out.put("name","LinkedIn");
                                out.put("field","linkedin");
                                out.put("value",value);
                                out.put("icon",R.drawable.ic_ixsaren_linkedin);
                                itemList.add(out);
                            }
                        }
                    }

                }catch (Exception e){
                    // The exception is only printed and not rethrown, so the caller receives the
                    // rows added before the failure and cannot tell that the list is incomplete.
                    e.printStackTrace();
                }

            }
            // Returned even when empty, for example when "detail" exists but holds none of the
            // keys read above.
            return itemList;
        }
        return null;
    }
    /**
     * Rebuilds a detail-shaped map from display rows and serializes it, reading only "field" and
     * "value" from each row and ignoring "name" and "icon". Example: rows
     * {field:"phone",value:"1"}, {field:"phone_mobile",value:"2"}, {field:"aff",value:"X"} become
     * {phone:[{value:"1",need_edit:"no"}], phone_mobile:[{value:"2",need_edit:"no"}],
     * aff:{value:"X",need_edit:"no"}} before being passed to JSONUtil.
     */
    public static String transferItemListtoString(List<Map<String, Object>> itemList){
        if(itemList != null && itemList.size()>0){
            Map<String,Object> codeObj= new HashMap<>();
            // Each list starts null and is created on its first matching row, so only phone and
            // email kinds that have at least one row reach the output map.
            List<Map<String,Object>> phone = null;
            List<Map<String,Object>> phone_home = null;
            List<Map<String,Object>> phone_work = null;
            List<Map<String,Object>> phone_fax = null;
            List<Map<String,Object>> phone_mobile = null;
            List<Map<String,Object>> phone_other = null;
            List<Map<String,Object>> email = null;
            List<Map<String,Object>> email_home = null;
            List<Map<String,Object>> email_work = null;
            List<Map<String,Object>> email_other = null;
            for(Map<String, Object> item:itemList){
                try{
                    // Each row has its own try block. A null field causes a NullPointerException
                    // at startsWith, and a non-String value causes a ClassCastException; either
                    // way only that row is dropped and the loop continues with the next one.
                    String field = (String)item.get("field");
                    String value = (String)item.get("value");
                    // The prefix test is case-sensitive but the subtype tests ignore case. So
                    // "PHONE_HOME" starting with lowercase "phone" is impossible, while
                    // "phone_HOME" lands in phone_home. A field such as "Phone_home" fails
                    // startsWith and is stored as a single-valued field instead.
                    if(field.startsWith("phone")){
                        if(field.equalsIgnoreCase("phone_home")){
                            if(phone_home == null) phone_home = new ArrayList<>();
                            Map<String,Object> fdata = new HashMap<>();
                            fdata.put("value",value);
                            fdata.put("need_edit","no");
                            phone_home.add(fdata);
                        }else if(field.equalsIgnoreCase("phone_work")){
                            if(phone_work == null) phone_work = new ArrayList<>();
                            Map<String,Object> fdata = new HashMap<>();
                            fdata.put("value",value);
                            fdata.put("need_edit","no");
                            phone_work.add(fdata);
                        }else if(field.equalsIgnoreCase("phone_fax")){
                            if(phone_fax == null) phone_fax = new ArrayList<>();
                            Map<String,Object> fdata = new HashMap<>();
                            fdata.put("value",value);
                            fdata.put("need_edit","no");
                            phone_fax.add(fdata);
                        }else if(field.equalsIgnoreCase("phone_mobile")) {
                            if(phone_mobile == null) phone_mobile = new ArrayList<>();
                            Map<String,Object> fdata = new HashMap<>();
                            fdata.put("value",value);
                            fdata.put("need_edit","no");
                            phone_mobile.add(fdata);
                        }else if(field.equalsIgnoreCase("phone_other")){
                            if(phone_other == null) phone_other = new ArrayList<>();
                            Map<String,Object> fdata = new HashMap<>();
                            fdata.put("value",value);
                            fdata.put("need_edit","no");
                            phone_other.add(fdata);
                        }else{
                            if(phone == null) phone = new ArrayList<>();
                            Map<String,Object> fdata = new HashMap<>();
                            fdata.put("value",value);
                            fdata.put("need_edit","no");
                            phone.add(fdata);
                        }
                    }else if(field.startsWith("email")){
                        if(field.equalsIgnoreCase("email_home")){
                            if(email_home == null) email_home = new ArrayList<>();
                            Map<String,Object> fdata = new HashMap<>();
                            fdata.put("value",value);
                            fdata.put("need_edit","no");
                            email_home.add(fdata);
                        }else if(field.equalsIgnoreCase("email_work")){
                            if(email_work == null) email_work = new ArrayList<>();
                            Map<String,Object> fdata = new HashMap<>();
                            fdata.put("value",value);
                            fdata.put("need_edit","no");
                            email_work.add(fdata);
                        }else if(field.equalsIgnoreCase("email_other")){
                            if(email_other == null) email_other = new ArrayList<>();
                            Map<String,Object> fdata = new HashMap<>();
                            fdata.put("value",value);
                            fdata.put("need_edit","no");
                            email_other.add(fdata);
                        }else{
                            if(email == null) email = new ArrayList<>();
                            Map<String,Object> fdata = new HashMap<>();
                            fdata.put("value",value);
                            fdata.put("need_edit","no");
                            email.add(fdata);
                        }
                    }else{
                        // Every other field is stored as one map keyed by its field name, so
                        // duplicates overwrite each other. Two "aff" rows leave only the second
                        // value.
                        Map<String,Object> fdata = new HashMap<>();
                        fdata.put("value",value);
                        fdata.put("need_edit","no");
                        codeObj.put(field,fdata);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // The lists are put only after the loop so that each key receives its complete list.
            // No single-valued key can collide with these keys, because any field beginning with
            // "phone" or "email" never reaches the single-valued branch above.
            if(phone != null) codeObj.put("phone",phone);
            if(phone_home != null) codeObj.put("phone_home",phone_home);
            if(phone_work != null) codeObj.put("phone_work",phone_work);
            if(phone_fax != null) codeObj.put("phone_fax",phone_fax);
            if(phone_mobile != null) codeObj.put("phone_mobile",phone_mobile);
            if(phone_other != null) codeObj.put("phone_other",phone_other);
            if(email != null) codeObj.put("email",email);
            if(email_home != null) codeObj.put("email_home",email_home);
            if(email_work != null) codeObj.put("email_work",email_work);
            if(email_other != null) codeObj.put("email_other",email_other);
            return JSONUtil.stringFromObject(codeObj);
        }else{
            // A null or empty list returns the literal "{}" without calling JSONUtil.
            return "{}";
        }
    }

    /**
     * Forwards the id to the BZCardDetailDAO singleton's remove and nothing else; no list or map
     * built by the methods above is updated.
     */
    public static void removeCardLocally(String sourceCardId){
        BZCardDetailDAO.getInstance().remove(sourceCardId);
    }
}
