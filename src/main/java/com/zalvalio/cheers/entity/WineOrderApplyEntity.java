/*
 * Groups FindWineOrderListEntity.DataDTO.ListDTO entries into three separate lists, apply, agree
 * and refuse, each stored and returned by reference with no copying.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class WineOrderApplyEntity {
    /**
     * Each list is null until set. Nothing checks membership across the three lists, so one entry
     * may appear in more than one.
     */
    private List<FindWineOrderListEntity.DataDTO.ListDTO> apply ;

    private List<FindWineOrderListEntity.DataDTO.ListDTO> agree ;
    private List<FindWineOrderListEntity.DataDTO.ListDTO> refuse ;

    public List<FindWineOrderListEntity.DataDTO.ListDTO> getRefuse() {
        return refuse;
    }

    public void setRefuse(List<FindWineOrderListEntity.DataDTO.ListDTO> refuse) {
        this.refuse = refuse;
    }

    public List<FindWineOrderListEntity.DataDTO.ListDTO> getApply() {
        return apply;
    }

    public void setApply(List<FindWineOrderListEntity.DataDTO.ListDTO> apply) {
        this.apply = apply;
    }

    public List<FindWineOrderListEntity.DataDTO.ListDTO> getAgree() {
        return agree;
    }

    public void setAgree(List<FindWineOrderListEntity.DataDTO.ListDTO> agree) {
        this.agree = agree;
    }
}
