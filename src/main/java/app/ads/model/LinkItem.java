package app.ads.model;

// One entry of the video links list.
public class LinkItem {
    /**
     * The link value of one entry in the links response.
     */
    public String url;
}
