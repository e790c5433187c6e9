/*
 * Converts a RoomListViewData into a CommitRoomData for submission. Plain values are copied field
 * by field. Nested structures such as address, coordinates, photos, amounts and reception time are
 * stored as Gson JSON strings. The room tag list goes through Utils.getListString, and the
 * friends-limit list becomes an "@"-joined string via getFriendsLimit.
 */
package com.velsalor.friendsplus.entity;

import com.google.gson.Gson;
import com.velsalor.friendsplus.utils.Utils;

import java.util.List;

import me.velsalor.protocol.vo.common.CommitRoomData;
import me.velsalor.protocol.vo.common.RoomListViewData;

public class EntityUtil {

    public static CommitRoomData getCommitRoomData(RoomListViewData source) {
        // This single Gson instance serializes every JSON field except separatePriceInfo, which
        // builds its own. A null source value becomes the text "null" rather than a null field.
        Gson gson = new Gson();
        CommitRoomData target = new CommitRoomData();
        target.setDraftId(source.getDraftId());
        target.setRoomId(source.getRoomId());
        target.setUserId(source.getUserId());
        target.setRoomType(source.getRoomType());
        target.setTitle(source.getTitle());
        target.setDataInfo(gson.toJson(source.getDataInfo()));
        target.setAddressInfo(gson.toJson(source.getAddressInfo()));
        target.setLatAndLng(gson.toJson(source.getLatAndLng()));
        target.setBathroomInfo(gson.toJson(source.getBathroomInfo()));
        target.setOtherInfo(gson.toJson(source.getOtherInfo()));
        target.setServiceInfo(gson.toJson(source.getServiceInfo()));
        target.setSexLimit(source.getSexLimit());
        target.setEndTime(source.getEndTime());
        target.setReceptionTime(gson.toJson(source.getReceptionTime()));
        target.setPayStatus(source.getPayStatus());
        // The room tag list is the one list flattened by Utils instead of by Gson.
        target.setRoomTag(Utils.getListString(source.getRoomTag()));
        target.setRoomDesc(source.getRoomDesc());
        target.setAmount(gson.toJson(source.getAmount()));
        target.setPayRemark(source.getPayRemark());
        target.setPhoto(gson.toJson(source.getPhoto()));
        target.setAddDate(source.getAddDate());
        target.setBanDay(gson.toJson(source.getBanDay()));
        target.setIsBan(source.getIsBan());
        target.setMobile(source.getMobile());
        target.setIsTrue(source.getIsTrue());
        target.setHomeRecommondation(source.getHomeRecommondation());
        target.setFriendRecommondation(source.getFriendRecommondation());
        target.setRecordSrc(source.getRecordSrc());
        target.setStatus(source.getStatus());
        target.setUpdateTime(source.getUpdateTime());
        target.setCreateTime(source.getCreateTime());
        target.setRoomTypeTags(source.getRoomTypeTags());
        target.setSpecialtyTags(source.getSpecialtyTags());
        target.setCustomSpecialtyTags(source.getCustomSpecialtyTags());
        target.setInteractTags(source.getInteractTags());
        target.setCustomInteractTags(source.getCustomInteractTags());
        target.setInteractDesc(source.getInteractDesc());
        target.setExperienceTags(source.getExperienceTags());
        target.setCustomExperienceTags(source.getCustomExperienceTags());
        target.setExperienceDesc(source.getExperienceDesc());
        target.setLocationTags(source.getLocationTags());
        target.setCustomLocationTags(source.getCustomLocationTags());
        target.setLocationDesc(source.getLocationDesc());
        target.setSurroundingInfo(gson.toJson(source.getSurroundingInfo()));
        target.setFacilityTags(source.getFacilityTags());
        target.setFacilityRemind(source.getFacilityRemind());
        target.setServiceDesc(source.getServiceDesc());
        // Friends limits use their own "@" format instead of JSON; see getFriendsLimit.
        target.setFriendsLimit(getFriendsLimit(source.getFriendsLimit()));
        target.setCancelPolicyId(source.getCancelPolicyId());
        target.setSeparatePriceInfo(new Gson().toJson(source.getSeparatePriceInfo()));
        return target;
    }

    /**
     * Appends every value followed by "@", so [2, 7] gives "2@7@" with a trailing separator, and
     * an empty list gives "". A null element shows up as "null@", and a null list throws
     * NullPointerException in the loop.
     */
    public static String  getFriendsLimit(List<Integer> source) {

        String friendsLimit="";
        for (Integer friendsLimitVo : source) {
            friendsLimit += friendsLimitVo + "@";
        }
        return friendsLimit;

    }

}
