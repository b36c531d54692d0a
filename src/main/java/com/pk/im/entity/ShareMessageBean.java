/*
 * A shared-content message of the message list.
 */
package com.pk.im.entity;

public class ShareMessageBean extends TUIMessageBean {
}
