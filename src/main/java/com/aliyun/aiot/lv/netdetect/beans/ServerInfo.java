/*
 * Holds domain and port pairs for the streaming endpoint, the local-file endpoint and the
 * cloud-file endpoint, each read and written through plain accessors. Ports default to 0 and
 * domains to null until they are set, and no value is checked.
 */
package com.aliyun.aiot.lv.netdetect.beans;

public class ServerInfo {
    public String getCloudFileVodDomain() {
        return cloudFileVodDomain;
    }
    /**
     * Paired with streamingPort; the two fields are set separately and nothing keeps them
     * consistent.
     */
    private String streamingDomain;

    public int getCloudFileVodPort() {
        return cloudFileVodPort;
    }

    private int streamingPort;

    public String getLocalFileVodDomain() {
        return localFileVodDomain;
    }

    public int getLocalFileVodPort() {
        return localFileVodPort;
    }

    private int localFileVodPort;
    private String localFileVodDomain;

    public void setCloudFileVodPort(int cloudFileVodPort) {
        this.cloudFileVodPort = cloudFileVodPort;
    }

    /**
     * Paired with cloudFileVodDomain; like the other ports, it stays 0 until its setter runs.
     */
    private int cloudFileVodPort;
    private String cloudFileVodDomain;

    public void setStreamingPort(int streamingPort) {
        this.streamingPort = streamingPort;
    }

    public void setLocalFileVodPort(int localFileVodPort) {
        this.localFileVodPort = localFileVodPort;
    }

    public void setCloudFileVodDomain(String cloudFileVodDomain) {
        this.cloudFileVodDomain = cloudFileVodDomain;
    }

    public void setStreamingDomain(String streamingDomain) {
        this.streamingDomain = streamingDomain;
    }

    public void setLocalFileVodDomain(String localFileVodDomain) {
        this.localFileVodDomain = localFileVodDomain;
    }

    public String getStreamingDomain() {
        return streamingDomain;
    }

    public int getStreamingPort() {
        return streamingPort;
    }
    /**
     * Prints all six fields with the domains in quotes, so a fresh instance prints
     * streamingDomain='null', streamingPort=0 and the same for the other pairs.
     */
    @Override
    public String toString() {
        return "ServerInfo{" +
                "streamingDomain='" + streamingDomain + '\'' +
                ", streamingPort=" + streamingPort +
                ", localFileVodDomain='" + localFileVodDomain + '\'' +
                ", localFileVodPort=" + localFileVodPort +
                ", cloudFileVodDomain='" + cloudFileVodDomain + '\'' +
                ", cloudFileVodPort=" + cloudFileVodPort +
                '}';
    }
}
