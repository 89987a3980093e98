// Stand-in for the GDSDK platform SDK (sign-in, billing, share), which is not rebuilt here.
package com.gd.sdk.share;

public class GDShareFacebookContent {
    private String linkUrl;
    private String title;
    private String description;
    private String imageURL;

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    @Override
    public String toString() {
        return "url=" + linkUrl + ", title=" + title + ", desc=" + description + ", imageUrl=" + imageURL;
    }
}
