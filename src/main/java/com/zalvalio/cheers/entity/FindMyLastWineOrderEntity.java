/*
 * Groups two order records of the FindWineOrderListEntity.DataDTO.ListDTO type in the fields
 * create and join. Both start null, and the accessors only store and return the references.
 */
package com.zalvalio.cheers.entity;

public class FindMyLastWineOrderEntity {

    private FindWineOrderListEntity.DataDTO.ListDTO create;
    private FindWineOrderListEntity.DataDTO.ListDTO join;

    public FindWineOrderListEntity.DataDTO.ListDTO getCreate() {
        return create;
    }

    public void setCreate(FindWineOrderListEntity.DataDTO.ListDTO create) {
        this.create = create;
    }

    public FindWineOrderListEntity.DataDTO.ListDTO getJoin() {
        return join;
    }

    public void setJoin(FindWineOrderListEntity.DataDTO.ListDTO join) {
        this.join = join;
    }

}
