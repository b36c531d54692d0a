/*
 * Builds and reads the JSON messages that a chat room sends over a shared WebSocket, and maps game
 * values to drawable resources. Each send method fills a new SocketBody with a common header:
 * sender id, name, photo and a timestamp in seconds. It then adds a TextDTO message, a
 * numeric-string opType and an OpConfigDTO payload, serializes the body with Gson and passes the
 * JSON to the WebSocketManager singleton. Incoming bodies go to getScoket, which switches on
 * opType and calls one method of the caller's SocketouType listener, turning null fields into
 * empty strings with getEmptyString. The four card arrays are shared state that getResId3 indexes
 * by card rank.
 */
package com.zalvalio.cheers.utils

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.pk.im.entity.SocketBody
import com.pk.im.socket.WebSocketManager
import com.zalvalio.cheers.R
import com.zalvalio.cheers.interfaces.SocketouType

/**
 * A singleton whose only state is the four public card arrays. Every send builds its own objects,
 * so no message data carries over from one call to the next.
 */
object SendSocketUtil {

    /**
     * Thirteen card drawables in rank order for suit 1 of getResId3. getResId3 reads entry rank -
     * 1, so the array must keep exactly this order and length.
     */
    var htlist = arrayOf(
        R.drawable.ic_pk1,
        R.drawable.ic_pk2,
        R.drawable.ic_pk3,
        R.drawable.ic_pk4,
        R.drawable.ic_pk5,
        R.drawable.ic_pk6,
        R.drawable.ic_pk7,
        R.drawable.ic_pk8,
        R.drawable.ic_pk9,
        R.drawable.ic_pk10,
        R.drawable.ic_pk11,
        R.drawable.ic_pk12,
        R.drawable.ic_pk13
    )

    /**
     * Card drawables for suit 2 in getResId3, in the same rank order and length as htlist.
     */
    var fklist = arrayOf(
        R.drawable.ic_pk1_fk,
        R.drawable.ic_pk2_fk,
        R.drawable.ic_pk3_fk,
        R.drawable.ic_pk4_fk,
        R.drawable.ic_pk5_fk,
        R.drawable.ic_pk6_fk,
        R.drawable.ic_pk7_fk,
        R.drawable.ic_pk8_fk,
        R.drawable.ic_pk9_fk,
        R.drawable.ic_pk10_fk,
        R.drawable.ic_pk11_fk,
        R.drawable.ic_pk12_fk,
        R.drawable.ic_pk13_fk,
    )

    /**
     * Card drawables for suit 3 in getResId3, in the same rank order and length as htlist.
     */
    var heitlist = arrayOf(
        R.drawable.ic_pk1_ht,
        R.drawable.ic_pk2_ht,
        R.drawable.ic_pk3_ht,
        R.drawable.ic_pk4_ht,
        R.drawable.ic_pk5_ht,
        R.drawable.ic_pk6_ht,
        R.drawable.ic_pk7_ht,
        R.drawable.ic_pk8_ht,
        R.drawable.ic_pk9_ht,
        R.drawable.ic_pk10_ht,
        R.drawable.ic_pk11_ht,
        R.drawable.ic_pk12_ht,
        R.drawable.ic_pk13_ht,
    )

    /**
     * Card drawables for suit 4 in getResId3, in the same rank order and length as htlist.
     */
    var mhlist = arrayOf(
        R.drawable.ic_pk1_mh,
        R.drawable.ic_pk2_mh,
        R.drawable.ic_pk3_mh,
        R.drawable.ic_pk4_mh,
        R.drawable.ic_pk5_mh,
        R.drawable.ic_pk6_mh,
        R.drawable.ic_pk7_mh,
        R.drawable.ic_pk8_mh,
        R.drawable.ic_pk9_mh,
        R.drawable.ic_pk10_mh,
        R.drawable.ic_pk11_mh,
        R.drawable.ic_pk12_mh,
        R.drawable.ic_pk13_mh,
    )


    /**
     * 送礼
     */
    fun sendGiftSocket(
        from: String,
        name: String,
        photo: String,
        userCode2: String,
        imageurl: String,
        raceno: String,
        rrno: String
    ) {
        // A new body on every call, so a gift message never shares fields with an earlier send.
        var body = SocketBody()
        // Integer division turns milliseconds into whole seconds, dropping the remainder; 12345 ms
        // becomes "12". Every sender stamps the date this way.
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()

        // The envelope is addressed to "system". The user chosen for the gift travels separately
        // in opConfig.to, set below.
        body.to = "system";
        // When userCode2 is "0" the message stays empty. The receiving branch for opType "3" turns
        // an empty message into true for getGift's second argument, so "0" here arrives as true
        // there.
        dto.message =
            if ("0" == userCode2) "" else "${"该礼物送给指定用户 >"}"

        body.text = dto
        body.type = "text"
        // opType "3" is the key that getScoket matches to route this body to getGift.
        body.opType = "3"

        // The payload carries the race number, the order number (the rrno parameter), the gift
        // image and the target user code. getScoket reads img and orderNo back for opType "3".
        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        dto1.orderNo = rrno
        dto1.img = imageurl
        dto1.to = userCode2
        body.opConfig = dto1

        // A new Gson instance serializes the whole body, nested DTOs included. The caller gets
        // nothing back about delivery.
        WebSocketManager.getInstance().send(Gson().toJson(body))
    }


    /**
     * 接收socket 数据
     */
    fun getScoket(socketBody: SocketBody, stype: SocketouType) {

        // Logs the whole incoming body as JSON before any filtering, so every message is logged,
        // including those dropped below.
        Log.i("getSocket", "getScoket" + Gson().toJson(socketBody))
        Log.i("getSocket", "message=" + socketBody.text.message)

        // Without an opConfig the message is dropped entirely. This also applies to opTypes "9",
        // "10" and "12", whose branches read nothing from opConfig.
        if (socketBody.opConfig == null) {
            return;
        }

        // An opType with no branch here, such as "15", "31", "32" or "33", or a null opType, falls
        // through and does nothing.
        when (socketBody?.opType) {
            "3" -> {
                // The second argument is true when text.message is null or empty, which pairs with
                // sendGiftSocket leaving the message empty for userCode2 "0".
                stype.getGift(
                    getEmptyString(socketBody.opConfig.img),
                    TextUtils.isEmpty(socketBody.text.message),
                    getEmptyString(socketBody.opConfig.orderNo).let {
                        // The let block logs the normalized order number and then returns it
                        // unchanged as the third argument.
                        Log.i("getSocket", "rrno=" + it)
                        it
                    },
                    getEmptyString(socketBody.opConfig.to),
                    getEmptyString(socketBody.from)
                )
            }

            "4" -> {
                // Every field is normalized, and each one matches a field that sendReward fills:
                // rewardMoney, fromName, toName, orderNo and to.
                stype.getReward(
                    getEmptyString(socketBody.opConfig.rewardMoney),
                    getEmptyString(socketBody.opConfig.fromName),
                    getEmptyString(socketBody.opConfig.toName),
                    getEmptyString(socketBody.opConfig.orderNo),
                    getEmptyString(socketBody.opConfig.to)
                )
            }

            "5" -> {
                // The envelope name is passed as-is and may be null, while the photo and the
                // opConfig fields are turned into empty strings when missing.
                stype.getRedPacket(
                    getEmptyString(socketBody.opConfig.img),
                    getEmptyString(socketBody.opConfig.orderNo),
                    getEmptyString(socketBody.opConfig.to),
                    socketBody.name,
                    getEmptyString(socketBody.photo)
                )
            }

            "6" -> {
                // rbMoney and orderNo come from the payload that sendCheck fills. The envelope to
                // and name are passed without normalizing.
                stype.getcheck(
                    getEmptyString(socketBody.opConfig.rbMoney),
                    getEmptyString(socketBody.opConfig.orderNo),
                    socketBody.to,
                    socketBody.name
                )
            }

            "7" -> {
                // All eight game fields are normalized. gameType tells the listener which game
                // this is, since senders with opType "7" set gameType to "1", "2", "3", "4" or
                // "5".
                stype.game(
                    getEmptyString(socketBody.opConfig.gameId),
                    getEmptyString(socketBody.opConfig.gameType),
                    getEmptyString(socketBody.opConfig.gameStep),
                    getEmptyString(socketBody.opConfig.diceNum),
                    getEmptyString(socketBody.opConfig.playUserCode),
                    getEmptyString(socketBody.opConfig.playUserName),
                    getEmptyString(socketBody.opConfig.playUserHeader),
                    getEmptyString(socketBody.opConfig.gameResult),
                )
            }

            "8" -> {
                // from and chatType are passed raw. chatType "1" comes from sendDanmaku and "2"
                // from intoWine, so the listener tells a chat line from a room entry by this
                // value.
                stype.getdanmaku(
                    socketBody.from,
                    getEmptyString(socketBody.photo),
                    getEmptyString(socketBody.name),
                    socketBody.opConfig.chatType,
                    getEmptyString(socketBody.text.message)
                    , getEmptyString(socketBody.opConfig.rank)
                    , getEmptyString(socketBody.opConfig.isVip)
                    , getEmptyString(socketBody.opConfig.isHost)
                )
            }

            "9" -> {
                // No fields are read; the listener only learns that opType "9" arrived, which
                // sendRefresh sends.
                stype.Refresh()
            }

            "10" -> {
                // opType "10", sent by sendDrinking, calls the listener with no arguments.
                stype.getDrinking()
            }

            "11" -> {
                // Only the envelope recipient is passed on; sendPullIn puts the target user code
                // there.
                stype.getPullIn(
                    getEmptyString(socketBody.to)
                )
            }

            "12" -> {
                // opType "12", sent by sendEndDrinking, calls the listener with no arguments.
                stype.getEndDrinking()
            }

            "13" -> {
                // opType "13" comes from sendClinkGlasses and passes on only the sender's envelope
                // fields.
                stype.getClinkGlasses(
                    socketBody.from, getEmptyString(socketBody.photo), getEmptyString(
                        socketBody.name
                    )
                )
            }

            "14" -> {
                // With a String argument this resolves to the listener's own apply member, not
                // Kotlin's apply scope function, because a member function takes precedence over
                // an extension.
                stype.apply(
                    getEmptyString(socketBody.to)
                )
            }

            "16" -> {
                // opType "16" comes from sendSystem, whose message already holds the finished text
                // naming both users.
                stype.systemMessage(
                    socketBody.from, getEmptyString(socketBody.photo), getEmptyString(
                        socketBody.name
                    ), getEmptyString(
                        socketBody.text.message
                    )
                )
            }
            "17" -> {
                // opType "17" passes on only the sender's id, photo and name.
                stype.closeWineChat(
                    socketBody.from, getEmptyString(socketBody.photo), getEmptyString(
                        socketBody.name
                    )
                )
            }
            "18" -> {
                // opType "18" passes on the sender fields plus the normalized message text.
                stype.buySuccess(
                    socketBody.from, getEmptyString(socketBody.photo), getEmptyString(
                        socketBody.name
                    ), getEmptyString(
                        socketBody.text.message
                    )
                )
            }
            "19" -> {
                // opType "19" passes on the sender fields and the raw envelope recipient.
                stype.agree(
                    socketBody.from, getEmptyString(socketBody.photo), getEmptyString(
                        socketBody.name
                    ), socketBody.to
                )
            }
            "20" -> {
                // opType "20" has the same argument shape as "19" but calls kickout.
                stype.kickout(
                    socketBody.from, getEmptyString(socketBody.photo), getEmptyString(
                        socketBody.name
                    ), socketBody.to
                )
            }
            "21" -> {
                // opType "21" adds the message text to the "19" argument shape.
                stype.offDrinking(
                    socketBody.from, getEmptyString(socketBody.photo), getEmptyString(
                        socketBody.name
                    ), socketBody.to
                    , getEmptyString(
                        socketBody.text.message
                    )
                )
            }
            "22" -> {
                // opTypes "22" and "23" share textStatus and differ only in the last argument, 1
                // for "22" and 0 for "23". The pairs "24"/"25", "26"/"27" and "28"/"29" below
                // follow the same 1-then-0 pattern.
                stype.textStatus(
                    socketBody.from, getEmptyString(socketBody.photo), getEmptyString(
                        socketBody.name
                    ), socketBody.to
                    , getEmptyString(
                        socketBody.text.message
                    ), 1
                )
            }
            "23" -> {
                stype.textStatus(
                    socketBody.from, getEmptyString(socketBody.photo), getEmptyString(
                        socketBody.name
                    ), socketBody.to
                    , getEmptyString(
                        socketBody.text.message
                    ), 0
                )
            }
            "24" -> {
                // "24" calls textAllStatus with 1; "25" below calls it with 0.
                stype.textAllStatus(
                    socketBody.from, getEmptyString(socketBody.photo), getEmptyString(
                        socketBody.name
                    ), socketBody.to
                    , getEmptyString(
                        socketBody.text.message
                    ), 1
                )
            }
            "25" -> {
                stype.textAllStatus(
                    socketBody.from, getEmptyString(socketBody.photo), getEmptyString(
                        socketBody.name
                    ), socketBody.to
                    , getEmptyString(
                        socketBody.text.message
                    ), 0
                )
            }
            "26" -> {
                // "26" calls AudioStatus with 1; "27" below calls it with 0.
                stype.AudioStatus(
                    socketBody.from, getEmptyString(socketBody.photo), getEmptyString(
                        socketBody.name
                    ), socketBody.to
                    , getEmptyString(
                        socketBody.text.message
                    ), 1
                )
            }
            "27" -> {
                stype.AudioStatus(
                    socketBody.from, getEmptyString(socketBody.photo), getEmptyString(
                        socketBody.name
                    ), socketBody.to
                    , getEmptyString(
                        socketBody.text.message
                    ), 0
                )
            }
            "28" -> {
                // "28" calls AudioAllStatus with 1; "29" below calls it with 0.
                stype.AudioAllStatus(
                    socketBody.from, getEmptyString(socketBody.photo), getEmptyString(
                        socketBody.name
                    ), socketBody.to
                    , getEmptyString(
                        socketBody.text.message
                    ), 1
                )
            }
            "29" -> {
                stype.AudioAllStatus(
                    socketBody.from, getEmptyString(socketBody.photo), getEmptyString(
                        socketBody.name
                    ), socketBody.to
                    , getEmptyString(
                        socketBody.text.message
                    ), 0
                )
            }
            "30" -> {
                // gameId and gameStep are passed raw and may be null. The other fields, including
                // the second-player userCode2, userName2 and userHeader2 and both selectType
                // values, are normalized.
                stype.game4(
                    socketBody.opConfig.gameId,
                    socketBody.opConfig.gameStep,
                    getEmptyString(socketBody.opConfig.userHeader2),
                    getEmptyString(socketBody.opConfig.userCode2),
                    getEmptyString(socketBody.opConfig.userName2),
                    getEmptyString(socketBody.opConfig.userName),
                    getEmptyString(socketBody.opConfig.userHeader),
                    getEmptyString(socketBody.opConfig.userCode),
                    getEmptyString(socketBody.opConfig.raceNo),
                    getEmptyString(socketBody.opConfig.selectType),
                    getEmptyString(socketBody.opConfig.selectType2)
                )
            }
            "34" -> {
                // Here gameId, gameStep, raceNo, userCode, voteItem and the getvNums() result are
                // passed raw. Only the header, name and the v-prefixed title, code and target are
                // turned into empty strings.
                stype.vote(
                    socketBody.opConfig.gameId,
                    socketBody.opConfig.gameStep,
                    socketBody.opConfig.raceNo,
                    socketBody.opConfig.userCode,
                    socketBody.opConfig.voteItem,
                    getEmptyString(socketBody.opConfig.userHeader),
                    getEmptyString(socketBody.opConfig.userName),
                    socketBody.opConfig.getvNums(),
                    getEmptyString(socketBody.opConfig.getvTitle()),
                    getEmptyString(socketBody.opConfig.getvCode()),
                    getEmptyString(socketBody.opConfig.getvTo())
                )
            }
        }
    }


    /**
     * 发送红包
     */
    fun sendRedPacketSocket(
        from: String,
        name: String,
        photo: String,
        userCode2: String,
        imageurl: String,
        raceno: String,
        redNo: String
    ) {
        // Same envelope as a gift but with opType "5", so getScoket routes it to getRedPacket.
        // That call reads img, orderNo and to from the payload and name and photo from the header.
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()

        body.to = "system";
        dto.message = "红包来了"
        body.text = dto
        body.type = "text"
        body.opType = "5"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        // The redNo parameter travels in the orderNo field, which getRedPacket receives as its
        // second argument.
        dto1.orderNo = redNo
        dto1.img = imageurl
        dto1.to = userCode2
        body.opConfig = dto1

        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     * 发送进房间消息
     */
    fun intoWine(
        from: String,
        name: String,
        photo: String,
        raceno: String,
        isHots: String,
        rank: String,
        isVip: String
    ) {
        // Room-entry notice. It shares opType "8" with sendDanmaku and carries an empty message.
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo
        var dto = SocketBody.TextDTO()
        body.to = "system";
        dto.message = ""
        body.text = dto
        body.type = "text"
        // opType "8" is the same code sendDanmaku uses; only chatType below separates the two.
        body.opType = "8"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        // chatType "2" marks a room entry; sendDanmaku uses "1" for a chat line.
        dto1.chatType = "2"
        // The isHots parameter fills the isHost field, which the opType "8" branch reads back with
        // rank and isVip.
        dto1.isHost = isHots
        dto1.rank = rank
        dto1.isVip = isVip
        body.opConfig = dto1

        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     * 发送弹幕
     */
    fun sendDanmaku(
        from: String,
        name: String,
        photo: String,
        raceno: String,
        message: String,
        isHots: String,
        rank: String,
        isVip: String
    ) {
        // A chat line with the caller's message text. It is routed to getdanmaku through opType
        // "8" with chatType "1".
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()

        body.to = "system";
        // The message goes into the text DTO, which getdanmaku receives normalized as its fifth
        // argument.
        dto.message = message
        body.text = dto
        body.type = "text"
        body.opType = "8"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        // chatType "1" separates a chat line from the room-entry notice that intoWine sends with
        // "2".
        dto1.chatType = "1"
        dto1.isHost = isHots
        dto1.rank = rank
        dto1.isVip = isVip
        body.opConfig = dto1

        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     * 点单socket
     */
    fun sendCheck(
        from: String,
        name: String,
        photo: String,
        userCode: String,
        raceno: String,
        orderNo: String,
        rbMoney: String
    ) {
        // Unlike gift or reward messages, this one is addressed to a single user. The receiver for
        // opType "6" passes socketBody.to straight to getcheck.
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()

        // The userCode parameter becomes the envelope recipient; the opConfig gets no to field.
        body.to = userCode;
        dto.message = "好兄弟，买个单"
        body.text = dto
        body.type = "text"
        body.opType = "6"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        dto1.orderNo = orderNo
        // rbMoney and orderNo are the two payload values that getcheck reads back as strings.
        dto1.rbMoney = rbMoney
        body.opConfig = dto1

        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     * 打赏socket
     */
    fun sendReward(
        from: String,
        name: String,
        photo: String,
        raceno: String,
        rrCode: String,
        price: String,
        to: String, toName: String
    ) {
        // Reward notice, opType "4". The payload holds every value getReward needs, so the
        // receiver never reads the envelope for it.
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()
        body.to = "system"
        // The amount and sender name are built into the text; with name "A" and price "5" both "A"
        // and "5" appear in the message.
        dto.message = "收到${name}打赏的${price}元"
        body.text = dto
        body.type = "text"
        body.opType = "4"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        dto1.orderNo = rrCode
        dto1.rewardMoney = price
        dto1.to = to
        dto1.toName = toName
        // The sender id and name are copied into the payload as well as the header, because the
        // receiver reads fromName from opConfig rather than from the envelope.
        dto1.from = from
        dto1.fromName = name

        body.opConfig = dto1

        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     * 指定干杯socket
     */
    fun sendDrinking(
        from: String,
        name: String,
        photo: String,
        raceno: String,
        userCode: String,
        swCode: String
    ) {
        // Starts a directed toast with opType "10". The receiving branch calls getDrinking without
        // passing any payload fields.
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()

        // A fixed recipient value, also used by the end-toast, refresh and game senders.
        body.to = "-1";
        dto.message = "指定干杯"
        body.text = dto
        body.type = "text"
        body.opType = "10"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        dto1.userCode = userCode
        // userCode and swCode are written into the payload next to the race number.
        dto1.swCode = swCode
        body.opConfig = dto1

        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     * 结束指定干杯socket
     */
    fun sendEndDrinking(
        from: String,
        name: String,
        photo: String,
        raceno: String,
        userCode: String,
        swCode: String
    ) {
        // The closing pair to sendDrinking, with the same payload shape but opType "12", which
        // routes to getEndDrinking.
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()

        body.to = "-1";
        dto.message = "结束干杯"
        body.text = dto
        body.type = "text"
        body.opType = "12"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        dto1.userCode = userCode
        dto1.swCode = swCode
        body.opConfig = dto1

        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     * 指定拉入聚会
     */
    fun sendPullIn(
        from: String,
        name: String,
        photo: String,
        raceno: String,
        userCode: String
    ) {
        // Addressed to the user code being pulled in. The receiver for opType "11" passes that
        // envelope recipient to getPullIn.
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()

        body.to = userCode;
        dto.message = "拉入聚会"
        body.text = dto
        body.type = "text"
        body.opType = "11"

        // The payload carries only the race number, but it must not be null because getScoket
        // drops bodies without one.
        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        body.opConfig = dto1

        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     *刷新直播间
     */
    fun sendRefresh(
        from: String,
        name: String,
        photo: String,
        raceno: String
    ) {
        // opType "9" makes receivers call Refresh. An opConfig with the race number is still
        // attached, which getScoket requires before it dispatches.
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()

        body.to = "-1";
        dto.message = "刷新直播间"
        body.text = dto
        body.type = "text"
        body.opType = "9"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        body.opConfig = dto1

        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     * 骰子摇骰子游戏
     */
    fun sendDiceRoller(
        from: String,
        name: String,
        photo: String,
        raceno: String,
        gameId: String,
        gameStep: String,
        diceNum: String,
        playUserCode: String,
        playUserName: String,
        playUserHeader: String,
        gameResult: String
    ) {
        // Dice game message, opType "7" with gameType "1". All nine game fields come straight from
        // the parameters and arrive at the game callback normalized.
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()
        body.to = "-1";
        dto.message = "来玩游戏"
        body.text = dto
        body.type = "text"
        body.opType = "7"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        dto1.gameId = gameId
        // gameType is the only value that tells the dice game apart from the other opType "7"
        // senders (2, 3, 4 and 5).
        dto1.gameType = "1"
        dto1.gameStep = gameStep
        dto1.diceNum = diceNum
        dto1.playUserCode = playUserCode
        dto1.playUserName = playUserName
        dto1.playUserHeader = playUserHeader
        dto1.gameResult = gameResult
        body.opConfig = dto1

        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     * 骰子猜拳游戏
     */
    fun sendGuessFist(
        from: String,
        name: String,
        photo: String,
        raceno: String,
        gameId: String,
        gameStep: String,
        diceNum: String,
        playUserCode: String,
        playUserName: String,
        playUserHeader: String,
        gameResult: String
    ) {
        // Same layout as sendDiceRoller except for gameType "2".
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()
        body.to = "-1";
        dto.message = "来玩游戏"
        body.text = dto
        body.type = "text"
        body.opType = "7"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        dto1.gameId = gameId
        dto1.gameType = "2"
        dto1.gameStep = gameStep
        dto1.diceNum = diceNum
        dto1.playUserCode = playUserCode
        dto1.playUserName = playUserName
        dto1.playUserHeader = playUserHeader
        dto1.gameResult = gameResult
        body.opConfig = dto1

        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     * Same parameters as the opType "7" game senders but sent as opType "30", so receivers route
     * it to game4 instead of game. It uses gameType "4".
     */
    fun sendCq(
        from: String,
        name: String,
        photo: String,
        raceno: String,
        gameId: String,
        gameStep: String,
        diceNum: String,
        playUserCode: String,
        playUserName: String,
        playUserHeader: String,
        gameResult: String
    ) {
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()
        body.to = "-1";
        dto.message = "来玩游戏"
        body.text = dto
        body.type = "text"
        // opType "30" sends this body down getScoket's game4 branch.
        body.opType = "30"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        dto1.gameId = gameId
        dto1.gameType = "4"
        dto1.gameStep = gameStep
        dto1.diceNum = diceNum
        dto1.playUserCode = playUserCode
        dto1.playUserName = playUserName
        dto1.playUserHeader = playUserHeader
        dto1.gameResult = gameResult
        body.opConfig = dto1

        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     * 扑克游戏
     */
    fun sendPoker(
        from: String,
        name: String,
        photo: String,
        raceno: String,
        gameId: String,
        gameStep: String,
        diceNum: String,
        playUserCode: String,
        playUserName: String,
        playUserHeader: String,
        gameResult: String
    ) {
        // Same layout as sendDiceRoller except for gameType "3".
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()
        body.to = "-1";
        dto.message = "来玩游戏"
        body.text = dto
        body.type = "text"
        body.opType = "7"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        dto1.gameId = gameId
        dto1.gameType = "3"
        dto1.gameStep = gameStep
        dto1.diceNum = diceNum
        dto1.playUserCode = playUserCode
        dto1.playUserName = playUserName
        dto1.playUserHeader = playUserHeader
        dto1.gameResult = gameResult
        body.opConfig = dto1

        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     * 碰杯
     */
    fun sendClinkGlasses(
        from: String,
        name: String,
        photo: String,
        raceno: String,
        to: String
    ) {
        // Toast aimed at the given user, opType "13". The receiver passes on only the sender's id,
        // photo and name.
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()
        body.to = to;
        dto.message = "碰杯"
        body.text = dto
        body.type = "text"
        body.opType = "13"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        body.opConfig = dto1
        WebSocketManager.getInstance().send(Gson().toJson(body))
    }


    /**
     * 围观者打开或关闭了聚会声音：以刷新消息（opType "9"）告诉房间里的人，opConfig 带上
     * 发出者的编码和身份。
     */
    fun sendMute(
        from: String,
        name: String,
        photo: String,
        raceno: String,
        open: Boolean,
        ouType: String,
        userHeader: String
    ) {
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()
        body.to = "-1"
        dto.message = if (open) "打开了聚会声音" else "关闭了聚会声音"
        body.text = dto
        body.type = "text"
        body.opType = "9"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        dto1.userCode = from
        dto1.userHeader = userHeader
        dto1.isHost = if ("1" == ouType) "1" else "0"
        body.opConfig = dto1
        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     * 发送系统消息
     */
    fun sendSystem(
        from: String,
        name: String,
        photo: String,
        raceno: String,
        to: String,
        toname: String
    ) {
        // Announcement with opType "16", sent to the given recipient. The receiver hands the
        // message text to systemMessage.
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()
        // The message puts both names into the text, so the receiver shows it without looking
        // either name up.
        body.to = to
        dto.message = "${name}与${toname}碰了一杯！"
        body.text = dto
        body.type = "text"
        body.opType = "16"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        body.opConfig = dto1
        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     * 投票
     */
    fun sendVote(
        from: String,
        name: String,
        photo: String,
        raceno: String,
        gameId: String,
        gameStep: String,
        diceNum: String,
        playUserCode: String,
        playUserName: String,
        playUserHeader: String,
        gameResult: String
    ) {
        // Vote round sent through the game channel, opType "7" with gameType "5" and an empty
        // message.
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()
        body.to = "-1";
        dto.message = ""
        body.text = dto
        body.type = "text"
        body.opType = "7"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        dto1.gameId = gameId
        // gameType "5" is the value that marks a vote among opType "7" messages.
        dto1.gameType = "5"
        dto1.gameStep = gameStep
        dto1.diceNum = diceNum
        dto1.playUserCode = playUserCode
        dto1.playUserName = playUserName
        dto1.playUserHeader = playUserHeader
        dto1.gameResult = gameResult
        body.opConfig = dto1
        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     * 猜拳
     */
    fun sendcQ(
        from: String,
        name: String,
        photo: String,
        raceno: String,
        gameId: String,
        gameStep: String,
        diceNum: String,
        playUserCode: String,
        playUserName: String,
        playUserHeader: String,
        gameResult: String
    ) {
        // Same fields as sendCq but sent under opType "7", so it arrives at the game callback with
        // gameType "4".
        var body = SocketBody()
        body.date = (System.currentTimeMillis() / 1000).toString()
        body.from = from
        body.name = name
        body.photo = photo

        var dto = SocketBody.TextDTO()
        body.to = "-1";
        dto.message = ""
        body.text = dto
        body.type = "text"
        body.opType = "7"

        var dto1 = SocketBody.OpConfigDTO()
        dto1.raceNo = raceno
        dto1.gameId = gameId
        dto1.gameType = "4"
        dto1.gameStep = gameStep
        dto1.diceNum = diceNum
        dto1.playUserCode = playUserCode
        dto1.playUserName = playUserName
        dto1.playUserHeader = playUserHeader
        dto1.gameResult = gameResult
        body.opConfig = dto1
        WebSocketManager.getInstance().send(Gson().toJson(body))
    }

    /**
     * Turns null into "" and returns any non-empty string unchanged; an empty input also gives "".
     */
    fun getEmptyString(str: String?): String {
        return if (str.isNullOrEmpty()) "" else str
    }

    /**
     * 骰子图片资源
     */
    fun getResId(id: Int): Int {
        // Die face 1 to 6 selects its image. Any other value, such as 0 or 7, falls back to the
        // face-1 image.
        return when (id) {
            1 -> R.drawable.ic_sz1
            2 -> R.drawable.ic_sz2
            3 -> R.drawable.ic_sz3
            4 -> R.drawable.ic_sz4
            5 -> R.drawable.ic_sz5
            6 -> R.drawable.ic_sz6
            else -> R.drawable.ic_sz1
        }

    }

    /**
     * 手势资源
     */
    fun getResId2(id: Int): Int {
        // Values 1, 2 and 3 select three gesture images. Any other value gets the same image as 3.
        return when (id) {
            1 -> R.drawable.ic_game_st
            2 -> R.drawable.ic_game_jd
            3 -> R.drawable.ic_game_bu
            else -> R.drawable.ic_game_bu
        }
    }

    /**
     * 扑克牌图片资源
     */
    fun getResId3(id: String): Int {

        // The id is read as "rank-suit"; for example "3-2" splits into rank 3 and suit 2. A part
        // that is not a number makes toInt throw NumberFormatException.
        var list = id.split("-")
        if (list?.size == 0) {
            when (list.get(0).toInt()) {
                14 -> R.drawable.ic_pk14
                15 -> R.drawable.ic_pk15
            }
        } else {
            // Ranks 14 and 15 return before the suit is read, so a bare "14" or "15" with no suit
            // part still resolves.
            when (list.get(0).toInt()) {
                14 -> {
                    return R.drawable.ic_pk14
                }

                15 -> {
                    return R.drawable.ic_pk15
                }
            }

            // Suits 1 to 4 choose htlist, fklist, heitlist or mhlist, and the entry is rank - 1.
            // "3-2" gives fklist[2], which is ic_pk3_fk. The rank must be 1 to 13 to stay within
            // the 13-entry arrays.
            when (list.get(1).toInt()) {
                1 -> {
                    return htlist[list.get(0).toInt() - 1]
                }

                2 -> {
                    return fklist[list.get(0).toInt() - 1]
                }

                3 -> {
                    return heitlist[list.get(0).toInt() - 1]
                }

                4 -> {
                    return mhlist[list.get(0).toInt() - 1]
                }
            }
        }
        // Reached when the suit is not 1 to 4. For example "5-9" returns the first htlist image.
        return htlist[0]
    }

}
