// Backend replacement (stands in for the app's own server at api.example / backend.example / prodnode.backend.example):
// the whole state, kept in memory, and what is computed from it (totals, streaks, stats, awards, feed, notifications,
// challenge and ritual progress). The catalogue it starts with is read from stubs/server/seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;

public final class Store {
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int OPEN = 0, DRAFT = 1, DONE = 2;

    final JsonObject seed;
    /** Tests may replace the clock to control "now". */
    public volatile Clock clock = Clock.systemUTC();
    private int seq = 1000;
    final Map<String, User> users = new LinkedHashMap<>();          // by UserToken
    final Map<String, String> devices = new HashMap<>();            // DeviceId -> UserToken of the last sign-in
    final Map<String, Mantra> mantras = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, Challenge> challenges = new LinkedHashMap<>();
    final List<Feed> feed = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    int catalogRev = 1;

    static final class User {
        String token, email, password, first = "", last = "", image = "", description = "";
        String dob = "", place = "", lat = "", lng = "", locOffset = "", privacy = "EVERYONE", lang = "en", push = "Y", pushToken = "";
        String googleId = "", fbId = "", fbName = "", sattvaName = "";
        boolean sattva, subscribed, premium, privacyChosen;
        String subStatus = "";
        final Set<String> paid = new HashSet<>();
        int offset, rev = 1, awardRev = 1, listRev = 1, reports;
        final LinkedHashMap<String, Integer> shortcuts = new LinkedHashMap<>();
        final List<Routine> routines = new ArrayList<>();
        final Map<String, RitualRun> rituals = new LinkedHashMap<>();
        final Set<String> friends = new LinkedHashSet<>();
        final LinkedHashMap<String, Long> requestsIn = new LinkedHashMap<>();   // from token -> time
        final List<Note> notes = new ArrayList<>();
        final Map<String, Won> awards = new LinkedHashMap<>();
        final List<Map<String, String>> purchases = new ArrayList<>();
        final Set<String> signs = new LinkedHashSet<>();

        String name() { return first.isEmpty() || first.equals("null") ? email.replaceAll("@.*", "") : first; }
        boolean hasBirth() { return !dob.isEmpty(); }
    }

    static final class Mantra {
        String id, name, text, description, image, owner, privacy = "Everyone";
        boolean audio;
        List<String> tags = new ArrayList<>();
    }

    static final class Session {
        String id, user, mantra, challenge = "", routine = "", routineSession = "", ritual = "", bell = "", source = "live";
        long start, end;
        long count, target;
        int state, dur;
        boolean ovbi, forceQuit;
    }

    static final class Challenge {
        String id, owner, name, mantra, color = "FF5722";
        int days;
        long target, created;
        final Map<String, long[]> members = new LinkedHashMap<>();   // token -> {joined, countPrevious 0/1}
    }

    static final class Routine {
        String id, name, image = "";
        int order;
        final List<String[]> items = new ArrayList<>();   // {MantraId, Count}
    }

    static final class RitualRun {
        long joined;
        final TreeMap<Integer, Long> done = new TreeMap<>();
    }

    static final class Feed {
        String id, type, owner, text, duration = "", listId = "";
        List<String> highlights = new ArrayList<>();
        long date;
        JsonObject detail = new JsonObject();
        final Set<String> likes = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment { String id, user, text; long date; }

    static final class Note {
        String id, type, message, actor = "", ref = "";
        List<String> highlights = new ArrayList<>();
        long date;
        boolean read;
        JsonArray details = new JsonArray();
    }

    static final class Won { long first; int times; }

    public Store() {
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("mantras")) {
            JsonObject o = e.getAsJsonObject();
            Mantra m = new Mantra();
            m.id = s(o, "MantraId"); m.name = s(o, "MantraName"); m.text = s(o, "Mantra"); m.description = s(o, "Description");
            m.image = "mantra" + m.id + ".png"; m.audio = "Y".equals(s(o, "Audio"));
            for (JsonElement t : o.getAsJsonArray("Tags")) m.tags.add(t.getAsString());
            mantras.put(m.id, m);
        }
        for (JsonElement e : seed.getAsJsonArray("challenges")) {
            JsonObject o = e.getAsJsonObject();
            Challenge c = new Challenge();
            c.id = s(o, "ChallengeId"); c.name = s(o, "ChallengeName"); c.mantra = s(o, "MantraId"); c.owner = "";
            c.days = o.get("DayCount").getAsInt(); c.target = o.get("JapaCount").getAsLong(); c.color = s(o, "ChallengeColor");
            challenges.put(c.id, c);
        }
    }

    private static JsonObject loadSeed() {
        try {
            String p = System.getProperty("stub.seed");
            for (String c : p != null ? new String[]{p} : new String[]{"stubs/server/seed.json", "../stubs/server/seed.json"}) {
                Path f = Path.of(c);
                if (Files.exists(f)) return JsonParser.parseString(Files.readString(f)).getAsJsonObject();
            }
            InputStream in = Store.class.getResourceAsStream("/seed.json");
            if (in == null) throw new IllegalStateException("seed.json not found: run from the project root or set -Dstub.seed");
            try (in) { return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(); }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String s(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : ""; }

    synchronized String nextId() { return String.valueOf(++seq); }

    long now() { return clock.millis() / 1000; }

    // ---- methods for tests only: purchases cannot be checked here, so nothing the app sends unlocks anything ----

    /** The purchases the app has sent for the user with this e-mail (for tests): PurchaseId, OrderId, PurchaseToken each. */
    public synchronized List<Map<String, String>> purchasesOf(String email) { return new ArrayList<>(byEmail(email).purchases); }

    /** The UserToken of a registered user (for tests), or null. */
    public synchronized String tokenOf(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u.token;
        return null;
    }

    /** Lifetime japa count of a user (for tests). */
    public synchronized long totalJapa(String email) { return total(byEmail(email)); }

    /** The push token the app last sent for a user and their PushNotificationsFlag (for tests), as "token|flag". */
    public synchronized String pushOf(String email) { User u = byEmail(email); return u.pushToken + "|" + u.push; }

    /** A user's sessions (for tests), oldest first, each as "open|draft|done source count/target bell". */
    public synchronized List<String> sessionsOf(String email) {
        String t = byEmail(email).token;
        List<String> r = new ArrayList<>();
        for (Session x : sessions.values())
            if (x.user.equals(t)) r.add(new String[]{"open", "draft", "done"}[x.state] + " " + x.source + " " + x.count + "/" + x.target + " " + x.bell);
        return r;
    }

    /** A user's own mantras (for tests), each as "name|text|description|privacy". */
    public synchronized List<String> personalMantrasOf(String email) {
        String t = byEmail(email).token;
        List<String> r = new ArrayList<>();
        for (Mantra m : mantras.values()) if (t.equals(m.owner)) r.add(m.name + "|" + m.text + "|" + m.description + "|" + m.privacy);
        return r;
    }

    /** A user's shortcuts (for tests): MantraId to target count, in the order they were added. */
    public synchronized Map<String, Integer> shortcutsOf(String email) { return new LinkedHashMap<>(byEmail(email).shortcuts); }

    /** A user's routines (for tests) in their order, each as "name cover: MantraIdxCount, ...". */
    public synchronized List<String> routinesOf(String email) {
        List<Routine> l = new ArrayList<>(byEmail(email).routines);
        l.sort(Comparator.comparingInt(x -> x.order));
        List<String> r = new ArrayList<>();
        for (Routine x : l) {
            StringJoiner j = new StringJoiner(", ", x.name + " " + x.image + ": ", "");
            for (String[] it : x.items) j.add(it[0] + "x" + it[1]);
            r.add(j.toString());
        }
        return r;
    }

    /** Gives a user a routine (for tests) as the routine screens save one: a cover index ("" for none), then MantraId, Count pairs. Returns its RoutineId. */
    public synchronized String addRoutine(String email, String name, String cover, String... items) {
        User u = byEmail(email);
        Routine x = new Routine();
        x.id = nextId(); x.name = name; x.image = cover; x.order = u.routines.size() + 1;
        for (int i = 0; i + 1 < items.length; i += 2) x.items.add(new String[]{items[i], items[i + 1]});
        u.routines.add(x);
        u.rev++;
        return x.id;
    }

    /** A user's completed routine sessions (for tests), oldest first, each as "RoutineId RoutineSessionId MantraId count". */
    public synchronized List<String> routineSessionsOf(String email) {
        String t = byEmail(email).token;
        List<String> r = new ArrayList<>();
        for (Session x : sessions.values())
            if (x.user.equals(t) && x.state == DONE && !x.routine.isEmpty()) r.add(x.routine + " " + x.routineSession + " " + x.mantra + " " + x.count);
        return r;
    }

    /** The ritual lists a user has joined (for tests), each as "ListId: days done". */
    public synchronized List<String> ritualsOf(String email) {
        List<String> r = new ArrayList<>();
        byEmail(email).rituals.forEach((id, run) -> r.add(id + ": " + run.done.keySet()));
        return r;
    }

    /** A user's birth details (for tests) as "DateOfBirth|Place|Latitude,Longitude"; "" parts when not given. */
    public synchronized String birthOf(String email) {
        User u = byEmail(email);
        return u.dob + "|" + u.place + "|" + u.lat + "," + u.lng;
    }

    /** Registers a user directly (for tests); returns the UserToken, or null when the e-mail is taken. */
    public synchronized String register(String email, String password, String firstName) {
        return findEmail(email) != null ? null : newUser(email, password, firstName).token;
    }

    private User byEmail(String email) {
        String t = tokenOf(email);
        if (t == null) throw new IllegalArgumentException("no user " + email);
        return users.get(t);
    }

    // ---- users ----

    User newUser(String email, String password, String first) {
        User u = new User();
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.email = email; u.password = password == null ? "" : password; u.first = first == null ? "" : first;
        users.put(u.token, u);
        return u;
    }

    User findEmail(String email) {
        if (email == null || email.isEmpty()) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    void deleteUser(User u) {
        users.remove(u.token);
        devices.values().removeIf(u.token::equals);
        sessions.values().removeIf(x -> x.user.equals(u.token));
        feed.removeIf(f -> f.owner.equals(u.token));
        for (Feed f : feed) { f.likes.remove(u.token); f.comments.removeIf(c -> c.user.equals(u.token)); }
        for (User o : users.values()) {
            o.friends.remove(u.token); o.requestsIn.remove(u.token);
            o.notes.removeIf(n -> n.actor.equals(u.token));
        }
        for (Challenge c : challenges.values()) c.members.remove(u.token);
        challenges.values().removeIf(c -> c.owner.equals(u.token) && c.members.isEmpty());
        mantras.values().removeIf(m -> u.token.equals(m.owner));
        catalogRev++;
    }

    void notify(User to, String type, String message, List<String> hl, User actor, String ref, JsonArray details) {
        if (to == null || actor == to) return;
        Note n = new Note();
        n.id = nextId(); n.type = type; n.message = message; n.highlights = hl; n.actor = actor == null ? "" : actor.token;
        n.ref = ref; n.date = now(); if (details != null) n.details = details;
        to.notes.add(0, n);
        to.rev++;
    }

    boolean visibleMantra(Mantra m, User u) {
        return m.owner == null || (u != null && m.owner.equals(u.token)) || "Everyone".equalsIgnoreCase(m.privacy);
    }

    // ---- time helpers: clients send device-local times; DeviceOffset (seconds east of UTC) converts them ----

    static long parseLocal(String s, int offset, long fallback) {
        try { return LocalDateTime.parse(s.trim(), DT).toEpochSecond(ZoneOffset.ofTotalSeconds(offset)); }
        catch (RuntimeException e) { return fallback; }
    }

    static String utc(long t) { return LocalDateTime.ofEpochSecond(t, 0, ZoneOffset.UTC).format(DT); }

    static LocalDate day(long t, int offset) { return LocalDateTime.ofEpochSecond(t + offset, 0, ZoneOffset.UTC).toLocalDate(); }

    LocalDate today(User u) { return day(now(), u.offset); }

    // ---- what completed sessions add up to ----

    List<Session> done(User u) {
        List<Session> r = new ArrayList<>();
        for (Session x : sessions.values()) if (x.state == DONE && x.user.equals(u.token)) r.add(x);
        r.sort(Comparator.comparingLong(x -> x.end));
        return r;
    }

    long total(User u) { long t = 0; for (Session x : done(u)) t += x.count; return t; }

    long minutes(User u) { long t = 0; for (Session x : done(u)) t += x.dur; return t / 60; }

    String lastSession(User u) { List<Session> d = done(u); return d.isEmpty() ? "" : utc(d.get(d.size() - 1).end); }

    /** Per local day: {japa, seconds, sessions}. */
    TreeMap<LocalDate, long[]> days(User u) {
        TreeMap<LocalDate, long[]> m = new TreeMap<>();
        for (Session x : done(u)) {
            long[] v = m.computeIfAbsent(day(x.end, u.offset), k -> new long[3]);
            v[0] += x.count; v[1] += x.dur; v[2]++;
        }
        return m;
    }

    int currentStreak(User u) {
        Set<LocalDate> d = days(u).keySet();
        LocalDate t = today(u);
        if (!d.contains(t)) t = t.minusDays(1);
        int n = 0;
        while (d.contains(t)) { n++; t = t.minusDays(1); }
        return n;
    }

    int highestStreak(User u) {
        int best = 0, run = 0;
        LocalDate prev = null;
        for (LocalDate d : days(u).keySet()) {
            run = prev != null && prev.plusDays(1).equals(d) ? run + 1 : 1;
            best = Math.max(best, run); prev = d;
        }
        return best;
    }

    /** Per mantra: {japa, seconds}, largest first. */
    LinkedHashMap<String, long[]> mantraTotals(User u) {
        Map<String, long[]> m = new HashMap<>();
        for (Session x : done(u)) { long[] v = m.computeIfAbsent(x.mantra, k -> new long[2]); v[0] += x.count; v[1] += x.dur; }
        LinkedHashMap<String, long[]> r = new LinkedHashMap<>();
        m.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue()[0], a.getValue()[0])).forEach(e -> r.put(e.getKey(), e.getValue()));
        return r;
    }

    long mantraTotal(String mantraId) {
        long t = 0;
        for (Session x : sessions.values()) if (x.state == DONE && x.mantra.equals(mantraId)) t += x.count;
        return t;
    }

    /** Users who chanted this mantra most: token -> japa. */
    LinkedHashMap<String, Long> chanters(String mantraId) {
        Map<String, Long> m = new HashMap<>();
        for (Session x : sessions.values()) if (x.state == DONE && x.mantra.equals(mantraId) && users.containsKey(x.user)) m.merge(x.user, x.count, Long::sum);
        LinkedHashMap<String, Long> r = new LinkedHashMap<>();
        m.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> r.put(e.getKey(), e.getValue()));
        return r;
    }

    // ---- sessions ----

    Session open(User u, String mantra) {
        Session x = new Session();
        x.id = nextId(); x.user = u.token; x.mantra = mantra; x.start = now(); x.end = x.start;
        sessions.put(x.id, x);
        return x;
    }

    /** Result of completing a session: awards unlocked for the first time and the ritual it advanced. */
    static final class Outcome { final List<JsonObject> awards = new ArrayList<>(); String ritual = ""; boolean firstPrivacy; }

    /** The one event that feeds totals, stats, leaderboard, awards, challenges, rituals, feed and notifications. */
    Outcome complete(User u, Session x) {
        Outcome out = new Outcome();
        x.state = DONE;
        if (x.dur <= 0) x.dur = (int) Math.max(0, x.end - x.start);
        u.rev++; u.awardRev++;
        if (x.count <= 0) { sessions.remove(x.id); return out; }
        Mantra m = mantras.get(x.mantra);
        String mname = m == null ? "a mantra" : m.name;
        Feed f = new Feed();
        f.id = nextId(); f.type = "JAPAFEED"; f.owner = u.token; f.date = x.end; f.duration = durationText(x.dur);
        f.text = u.name() + " completed " + x.count + " japa of " + mname;
        f.highlights = new ArrayList<>(List.of(u.name(), String.valueOf(x.count), mname));
        f.detail.addProperty("Id", x.mantra); f.detail.addProperty("Title", mname);
        f.detail.addProperty("Image", m == null ? "" : m.image); f.detail.addProperty("SubTitle", m == null ? "" : m.text);
        f.detail.addProperty("MantraFeedType", x.count >= 108 ? "FIRST_108" : "DISCOVER");
        if (!x.ritual.isEmpty()) {
            JsonObject r = ritual(x.ritual);
            RitualRun run = u.rituals.get(x.ritual);
            if (r != null && run != null) {
                JsonArray ds = r.getAsJsonArray("Days");
                for (int i = 1; i <= ds.size(); i++) {
                    if (run.done.containsKey(i)) continue;
                    if (s(ds.get(i - 1).getAsJsonObject(), "MantraId").equals(x.mantra)) run.done.put(i, x.end);
                    break;
                }
                out.ritual = x.ritual;
                f.listId = x.ritual;
                f.detail.addProperty("ListName", s(r, "ListName")); f.detail.addProperty("ListColor", s(r, "ListColor"));
            }
        }
        feed.add(f);
        out.firstPrivacy = !u.privacyChosen;
        for (JsonElement e : seed.getAsJsonArray("awards")) {
            JsonObject a = e.getAsJsonObject();
            String id = s(a, "Id"), rule = s(a, "Rule");
            long v = a.get("Value").getAsLong();
            boolean met = switch (rule) {
                case "SESSIONS" -> done(u).size() >= v;
                case "SESSION_COUNT" -> x.count >= v;
                case "TOTAL" -> total(u) >= v;
                case "STREAK" -> currentStreak(u) >= v;
                case "MANTRAS" -> mantraTotals(u).size() >= v;
                default -> false;
            };
            Won w = u.awards.get(id);
            if (!met || (w != null && !rule.equals("SESSION_COUNT"))) continue;
            if (w != null) { w.times++; continue; }
            w = new Won(); w.first = x.end; w.times = 1;
            u.awards.put(id, w);
            out.awards.add(a);
            Feed t = new Feed();
            t.id = nextId(); t.type = "TROPHY"; t.owner = u.token; t.date = x.end;
            t.text = u.name() + " unlocked the award " + s(a, "AwardName");
            t.highlights = new ArrayList<>(List.of(u.name(), s(a, "AwardName")));
            t.detail.addProperty("Id", id); t.detail.addProperty("Title", s(a, "AwardName"));
            t.detail.addProperty("Image", "award" + id + ".png"); t.detail.addProperty("SubTitle", s(a, "Description"));
            t.detail.addProperty("MantraFeedType", rule.equals("STREAK") ? "STREAK" : "MOST_CHANTED");
            feed.add(t);
            Note n = new Note();
            n.id = nextId(); n.type = "DEEP_LINK"; n.message = "You unlocked the award " + s(a, "AwardName");
            n.highlights = new ArrayList<>(List.of(s(a, "AwardName"))); n.ref = "japa108://insights"; n.date = now();
            u.notes.add(0, n);
        }
        return out;
    }

    static String durationText(long secs) {
        long m = secs / 60, s = secs % 60;
        return (m > 0 ? m + (m == 1 ? " minute " : " minutes ") : "") + s + (s == 1 ? " second" : " seconds");
    }

    // ---- challenges ----

    /** {completedJapa, completedDays, seconds, sessions, highest} of a member. */
    long[] progress(Challenge c, User u) {
        long[] p = new long[5];
        long[] mem = c.members.get(u.token);
        Set<LocalDate> ds = new HashSet<>();
        for (Session x : challengeSessions(c, u, mem)) {
            p[0] += x.count; p[2] += x.dur; p[3]++; p[4] = Math.max(p[4], x.count); ds.add(day(x.end, u.offset));
        }
        p[1] = ds.size();
        return p;
    }

    List<Session> challengeSessions(Challenge c, User u, long[] mem) {
        List<Session> r = new ArrayList<>();
        for (Session x : done(u))
            if (x.challenge.equals(c.id) || (mem != null && mem[1] == 1 && x.challenge.isEmpty() && x.mantra.equals(c.mantra) && x.end < mem[0])) r.add(x);
        return r;
    }

    // ---- rituals ----

    JsonObject ritual(String listId) {
        for (JsonElement e : seed.getAsJsonArray("rituals")) if (s(e.getAsJsonObject(), "ListId").equals(listId)) return e.getAsJsonObject();
        return null;
    }

    /** The 1-based day the user is on in a ritual (first one not done), or 0 when all are done. */
    int ritualDay(User u, JsonObject r) {
        RitualRun run = u.rituals.get(s(r, "ListId"));
        int n = r.getAsJsonArray("Days").size();
        for (int i = 1; i <= n; i++) if (run == null || !run.done.containsKey(i)) return i;
        return 0;
    }

    // ---- friends ----

    /** FriendRequestFlag of other relative to me: R = they asked me, Y = I asked them, N = none. */
    String requestFlag(User me, User other) {
        if (me.requestsIn.containsKey(other.token)) return "R";
        if (other.requestsIn.containsKey(me.token)) return "Y";
        return "N";
    }

    boolean canSee(User viewer, Feed f) {
        User o = users.get(f.owner);
        if (o == null) return false;
        if (viewer != null && o == viewer) return true;
        if (o.privacy.equals("ME")) return false;
        if (o.privacy.equals("FRIENDS")) return viewer != null && o.friends.contains(viewer.token);
        return true;
    }
}
