/*
 * Stand-in for master.flame.danmaku.danmaku.model.IDanmakus (DanmakuFlameMaster, not served): the
 * type of a parsed danmaku collection. The app only returns empty ones from its parsers; its lanes
 * (LaneView) draw the room's lines themselves.
 */
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
}
