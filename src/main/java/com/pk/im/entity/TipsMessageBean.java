/*
 * A tip line of the message list.
 */
package com.pk.im.entity;

public class TipsMessageBean extends TUIMessageBean {
}
