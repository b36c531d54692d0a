/*
 * Replacement backend: seeded configuration (dictionaries, key/values, CMS texts,
 * banners), per-user notice settings, daily check-in, share posters, and file uploads (whole files
 * and video slices assembled on the last slice), stored in memory and served back under /files/ as
 * absolute http URLs of this server.
 */
package cheers.server;

import cheers.server.Ctx.Fail;
import cheers.server.Store.Row;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import javax.imageio.ImageIO;

final class Common {
    private Common() {}

    static void routes(Server s) {
        s.get("api/common/tools/getDictList", c -> c.db.dict.getOrDefault(c.p("dictType"), List.of()));
        s.get("api/common/tools/getSysKeyValue", c -> c.db.sysKeys.get(c.p("word")));
        s.get("api/cms/cmsText/viewText", c -> {
            String t = c.db.cms.get(c.p("tCode"));
            if (t == null) throw new Fail(500, "内容不存在");
            return Row.of("tCode", c.p("tCode"), "tMsg", t);
        });
        s.get("api/cms/banner/list", c -> c.db.where(c.db.banners, b -> c.p("ccode").isEmpty() || b.is("ccode", c.p("ccode")) || b.s("ccode").isEmpty()));
        s.get("api/frame/frameConfig/view2", c -> c.me().pick("noticeTask", "noticeSms", "noticeMonitor"));
        s.post("api/frame/frameConfig/save", c -> {
            Row me = c.me();
            for (String k : new String[]{"noticeTask", "noticeSms", "noticeMonitor"}) if (!c.p(k).isEmpty()) me.put(k, c.p(k));
            return null;
        });
        s.post("api/frame/userSign/save", c -> {
            Row me = c.me();
            String day = c.p("signDate", Store.today());
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if (!c.db.signs.computeIfAbsent(me.s("userCode"), k -> new TreeSet<>()).add(day)) throw new Fail(500, "今日已签到");
            c.db.move(me, 1, "签到奖励", null);
            return null;
        });
        s.get("api/frame/userSign/viewMonthSignInfo", c -> {
            String month = c.p("monthDate", Store.today().substring(0, 7));
            List<Integer> days = new ArrayList<>();
            for (String d : c.db.signs.getOrDefault(c.me().s("userCode"), Set.of()))
                if (d.startsWith(month) && d.length() >= 10) days.add(Integer.parseInt(d.substring(8, 10)));
            return days;
        });
        s.get("api/common/download/createPoster", c -> c.db.host + "/files/" + poster(c.db, c.p("qrCodeUrl") + "|" + c.p("type")));
        s.post("api/common/upload/filetoAliyunOSS", c -> {
            String url = save(c.db, c.fileParts.get("file"), c.fileNames.get("file"));
            return Row.of("url", url, "filePath", url);
        });
        s.post("api/common/fileSliceUpload/doUpload", c -> {
            byte[] part = c.fileParts.get("sliceFile");
            if (part == null) throw new Fail(500, "请选择文件");
            String md5 = c.need("fileMd5", "缺少文件MD5");
            TreeMap<Integer, byte[]> got = c.db.slices.computeIfAbsent(md5, k -> new TreeMap<>());
            got.put(c.num("sliceCount", got.size() + 1), part);
            int total = c.num("totalSliceCount", 1);
            if (got.size() < total) return Row.of("sliceCount", got.size(), "totalSliceCount", total);
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (byte[] b : got.values()) all.write(b);
            c.db.slices.remove(md5);
            String url = save(c.db, all.toByteArray(), md5 + "." + c.p("fileExtension", "mp4"));
            return Row.of("filePath", url, "url", url);
        });
    }

    static String save(Store db, byte[] bytes, String fileName) {
        if (bytes == null) throw new Fail(500, "请选择文件");
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^.\\w]", "") : "";
        String name = db.code("F") + ext;
        db.files.put(name, bytes);
        return db.host + "/files/" + name;
    }

    /** A 21x21 pattern drawn from the SHA-256 of what the poster shares, as a PNG. */
    private static String poster(Store db, String what) throws Exception {
        byte[] h = MessageDigest.getInstance("SHA-256").digest(what.getBytes(StandardCharsets.UTF_8));
        int cell = 12, n = 21;
        BufferedImage img = new BufferedImage(n * cell, n * cell, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < n; y++)
            for (int x = 0; x < n; x++) {
                int bit = (y * n + x) % (h.length * 8);
                int rgb = ((h[bit / 8] >> (bit % 8)) & 1) == 1 ? 0x222222 : 0xFFFFFF;
                for (int dy = 0; dy < cell; dy++) for (int dx = 0; dx < cell; dx++) img.setRGB(x * cell + dx, y * cell + dy, rgb);
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        String name = "poster-" + HexFormat.of().formatHex(h, 0, 8) + ".png";
        db.files.put(name, out.toByteArray());
        return name;
    }

    static String mime(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : p.endsWith(".gif") ? "image/gif"
                : p.endsWith(".mp4") ? "video/mp4" : p.endsWith(".mp3") ? "audio/mpeg" : p.endsWith(".aac") || p.endsWith(".m4a") ? "audio/mp4"
                : "application/octet-stream";
    }
}
