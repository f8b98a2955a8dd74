/*
 * Serializable value object with plain getters and setters and no logic. Strings start empty and
 * avatarFlag starts at 0, so an unset instance reads as unusable as an avatar.
 */
package entity;

import java.io.Serializable;

/**
 * One NFT of the wallet (RmNFTAsset) as the NFT picker shows it; avatarFlag 1 means it can be set
 * as the avatar.
 */
public class NftEntity implements Serializable {
    private String address = "";
    /**
     * avatarFlag is an int, not a boolean, and only 1 carries a meaning, so test it with == 1
     * rather than != 0.
     */
    private int avatarFlag = 0;
    /**
     * dateTime is kept as text, and nothing here parses it as a date.
     */
    private String dateTime = "";
    private String description = "";
    private String imageUrl = "";
    private String logoUrl = "";
    private String name = "";
    private String schemaName = "";
    private String tokenName = "";

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAvatarFlag() {
        return avatarFlag;
    }

    public void setAvatarFlag(int avatarFlag) {
        this.avatarFlag = avatarFlag;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    public String getTokenName() {
        return tokenName;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }
}
