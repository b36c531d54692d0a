/*
 * Stand-in for master.flame.danmaku.danmaku.model.android.DanmakuContext (DanmakuFlameMaster, not
 * served): the settings object of a danmaku view. The app only declares a field of this type and
 * never creates or reads one.
 */
package master.flame.danmaku.danmaku.model.android;

public class DanmakuContext {
}
