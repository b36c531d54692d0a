/*
 * Callback contract that chat message holders call when part of an item is tapped.
 * BillMessageHolder calls onBillClick and JobMessageHolder calls onJobInfoClick. Each method gets
 * only strings and flags taken from the tapped message.
 */
package com.pk.im.interfaces;

public interface OnItemImageClickListener {
    void onImageClick(String url);
    void onVideoClick(String url);

    void onUserIconClick(int form, String uguid,boolean isMessageSender);

    void onRaceClick(String raceNo);

    void onBillClick(String faguid,boolean isMessageSender,String money,String rbno,boolean canJoin);

    void onRedPacket(String userguid,boolean isMessageSender,String money,String title,String receive);

    void onJobInfoClick(String guid);
}
