/*
 * Data holder for one course package, filled from server replies such as the bookPackage in
 * MineModel and handed to the buy dialog's package list. Every getter returns the field as last
 * set, with no checks. Implementing Serializable lets a whole item, with its nested users and
 * share data, be put into an Intent or Bundle.
 */
package com.garsavio.mingshibang.mine.mvp.model;

import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.common.mvp.model.ShareModelItem;

import java.io.Serializable;
import java.util.List;

/**
 * A course package; selected is set on the client in the buy dialog.
 */
public class BookModelItem implements Serializable {

    private String id;
    private String name;
    private String description;
    private String cover;
    private String banner;
    /**
     * Both prices stay the strings received, so any formatting or arithmetic belongs to the code
     * that shows them.
     */
    private String salePrice;
    private String marketPrice;
    private String productId;
    private String instanceId;
    private String shareUrl;
    private int channel;
    /**
     * Defaults to false, so an item starts unselected unless the reply itself carries the field.
     */
    private boolean selected;
    /**
     * Writing this object out also writes share, fromUser and each element of acceptUserList, so
     * all of them must be Serializable or the write throws NotSerializableException.
     */
    private ShareModelItem share;
    private UserInfo fromUser;
    private List<UserInfo> acceptUserList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ShareModelItem getShare() {
        return share;
    }

    public void setShare(ShareModelItem share) {
        this.share = share;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserInfo fromUser) {
        this.fromUser = fromUser;
    }

    public List<UserInfo> getAcceptUserList() {
        return acceptUserList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getAcceptUserList.
     */
    public void setAcceptUserList(List<UserInfo> acceptUserList) {
        this.acceptUserList = acceptUserList;
    }
}
