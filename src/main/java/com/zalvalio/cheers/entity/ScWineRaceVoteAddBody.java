/*
 * Describes a vote to add under a raceno: a title, vNums, vTo, vCate and a list of option entries,
 * each entry holding one itemContent String. The list is stored and returned by reference, so
 * edits made to the caller's list after setList still show here. The int fields read 0 until set.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

/**
 * 活动投票添加接口
 */
public class ScWineRaceVoteAddBody {

    private String vTitle;
    private int vNums;
    private String raceno;
    private List<ListDTO> list;
    private int vTo;

    private String vCate;

    /**
     * vCate and vTo have both the getv/setv and the getV/setV spellings; Kotlin callers reach the
     * getV/setV pair as the properties vCate and vTo.
     */
    public String getvCate() {
        return vCate;
    }

    public void setvCate(String vCate) {
        this.vCate = vCate;
    }

    public int getvTo() {
        return vTo;
    }

    public void setvTo(int vTo) {
        this.vTo = vTo;
    }

    public String getVCate() {
        return vCate;
    }

    public void setVCate(String vCate) {
        this.vCate = vCate;
    }

    public int getVTo() {
        return vTo;
    }

    public void setVTo(int vTo) {
        this.vTo = vTo;
    }

    public String getVTitle() {
        return vTitle;
    }

    public void setVTitle(String vTitle) {
        this.vTitle = vTitle;
    }

    public int getVNums() {
        return vNums;
    }

    public void setVNums(int vNums) {
        this.vNums = vNums;
    }

    public String getRaceno() {
        return raceno;
    }

    public void setRaceno(String raceno) {
        this.raceno = raceno;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }


    public static class ListDTO {
        private String itemContent;

        public String getItemContent() {
            return itemContent;
        }

        public void setItemContent(String itemContent) {
            this.itemContent = itemContent;
        }
    }

}
