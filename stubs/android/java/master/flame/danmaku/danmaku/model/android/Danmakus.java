/*
 * Stand-in for master.flame.danmaku.danmaku.model.android.Danmakus (DanmakuFlameMaster, not
 * served): a danmaku collection; the app creates only empty ones.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
}
