// Backend replacement (stands in for the app's own server): one handler per endpoint the app calls under /japa/v1/,
// each reading the request's parameters, changing or reading the Store, and answering in the app's envelope
// (HTTP 200; SuccessFlag and Details.SuccessFlag both "Y", or both "N" with a Message).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import stubserver.Store.*;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.*;
import java.util.function.Function;

final class Api {
    /** One request: query, form, multipart and JSON parameters merged (first occurrence wins), uploaded files. */
    static final class Req {
        final Map<String, String> p;
        final Map<String, byte[]> files;
        final String base;
        User user;

        Req(Map<String, String> p, Map<String, byte[]> files, String base) { this.p = p; this.files = files; this.base = base; }

        String get(String k) { String v = p.get(k); return v == null ? "" : v; }
        long num(String k, long d) {
            try { return (long) Double.parseDouble(get(k).trim()); } catch (NumberFormatException e) { return d; }
        }
        /** URL of something the replacement serves itself (generated images, uploads, the help page). */
        String media(String key) {
            if (key == null || key.isEmpty()) key = "blank.png";
            if (key.startsWith("http")) return key;
            return base + "/japa/v1/media/" + (key.endsWith(".png") ? "img/" : "") + key;
        }
    }

    static final class Fail extends RuntimeException { Fail(String m) { super(m, null, false, false); } }

    private static final DateTimeFormatter DAY_TXT = DateTimeFormatter.ofPattern("EEEE, d MMM", Locale.ENGLISH),
            DATE_TXT = DateTimeFormatter.ofPattern("MMM dd yyyy, hh:mm a", Locale.ENGLISH),
            TIME_TXT = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH),
            MON = DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH);

    final Store st;
    final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();

    Api(Store st) {
        this.st = st;
        // account
        on("user/userregister", this::register);
        on("user/userlogin", this::login);
        on("user/googlesignin", this::google);
        on("user/fbsignin", this::fbSignIn);
        on("user/forgotpassword", this::forgot);
        on("user/changepassword", this::changePassword);
        on("user/connectfb", this::connectFb);
        on("sattva/sattvauserlogin", this::sattvaLogin);
        on("user/unlinksattva", r -> { me(r).sattva = false; me(r).sattvaName = ""; return ok(o("Message", "Account disconnected")); });
        on("user/deleteaccount", r -> { st.deleteUser(me(r)); return ok(o("Message", "Your account has been deleted")); });
        // profile and settings
        on("user/getprofiledetails", this::profile);
        on("user/editprofile", this::editProfile);
        on("user/birthdata", this::birthData);
        on("user/updateprivacysettings", this::privacy);
        on("settings/getsettings", r -> settings(r, me(r)));
        on("settings/setsettings", this::setSettings);
        on("user/addpushtoken", r -> { me(r).pushToken = r.get("PushToken"); return ok(o()); });
        // home
        on("dashboard/getdashboard", r -> dashboard(r, me(r)));
        on("dashboard/getwidgetdata", r -> dashboard(r, me(r)));
        on("dashboard/getcachedata", this::cacheData);
        // mantras and shortcuts
        on("mantra/listmantraupdatedgroups", this::groups);
        on("mantra/listmantra", this::listMantra);
        on("mantra/mantradetails", this::mantraDetails);
        on("mantra/addpersonalmantra", r -> savePersonal(r, null));
        on("mantra/editpersonalmantra", r -> savePersonal(r, r.get("MantraId")));
        on("mantra/deletepersonalmantra", this::deletePersonal);
        on("mantra/favouritemantra", this::favourite);
        on("dashboard/shortcutlist", this::shortcutList);
        on("dashboard/removeshortcut", this::removeShortcut);
        // routines
        on("routine/routinelist", this::routineList);
        on("routine/getroutinedetails", this::routineDetails);
        on("routine/addroutine", r -> saveRoutine(r, null));
        on("routine/editroutine", r -> saveRoutine(r, r.get("RoutineId")));
        on("routine/deleteroutine", this::deleteRoutine);
        on("routine/routineimages", this::routineImages);
        // sessions and drafts
        on("session/startsession", this::startSession);
        on("session/endsession", this::endSession);
        on("session/recordmanualsession", this::manualSession);
        on("session/recordofflinesession", this::offlineSessions);
        on("session/draftsession", this::saveDraft);
        on("session/listdraftsession", r -> ok(o("Items", drafts(r, me(r)), "DraftTrigger", trigger(r, "DraftTrigger"))));
        on("session/removedraft", this::removeDrafts);
        // challenges and rituals
        on("challenge/addchallenge", this::addChallenge);
        on("challenge/getchallengedetails", this::challengeDetails);
        on("challenge/getfriendchallengedetails", this::friendChallenge);
        on("challenge/deletechallenge", this::deleteChallenge);
        on("mantra/ritualmantralist", this::ritualList);
        on("mantra/joinrituallist", this::joinRitual);
        on("mantra/updaterituallist", this::leaveRitual);
        on("mantra/personalizedmantra", this::personalized);
        on("mantra/ritualdetails", this::ritualDetails);
        // community
        on("friends/friendrequest", this::friendRequest);
        on("friends/acceptdenyfriendsrequest", this::acceptDeny);
        on("friends/unfriend", this::unfriend);
        on("friends/requestedfriends", this::requestedFriends);
        on("friends/searchuser", this::searchUser);
        on("friends/friendslist", this::friendsList);
        on("feed/feedlist", this::feedList);
        on("feed/likeunlikefeed", this::like);
        on("feed/listfeedcomments", this::comments);
        on("feed/addfeedcomments", this::addComment);
        on("feed/removefeedcomment", this::removeComment);
        on("feed/removefeed", this::removeFeed);
        on("notifications/getnotifications", this::notifications);
        on("feed/leaderboard", this::leaderboard);
        // progress
        on("stats/getdailystats", r -> stats(r, "D"));
        on("stats/getweeklystats", r -> stats(r, "W"));
        on("stats/getmonthlystats", r -> stats(r, "M"));
        on("award/listawards", this::awards);
        on("award/awarddetails", this::awardDetails);
        // paying
        on("dashboard/getunlockedpackages", this::unlocked);
        on("user/purchasedata", this::purchase);
        on("reports/getreportproductdetails", this::reportProduct);
        on("reports/getprofileselected", this::selectSign);
        on("reports/gethoroscopereportdetails", this::report);
    }

    private void on(String path, Function<Req, JsonObject> h) { routes.put(path, h); }

    JsonObject handle(String endpoint, Req r) {
        Function<Req, JsonObject> h = routes.get(endpoint);
        if (h == null) return null;
        try { return h.apply(r); } catch (Fail f) { return fail(f.getMessage()); }
    }

    // ---- JSON and envelope ----

    static JsonElement j(Object v) {
        if (v == null) return new JsonPrimitive("");
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Collection<?> c) { JsonArray a = new JsonArray(); for (Object x : c) a.add(j(x)); return a; }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static String yn(boolean b) { return b ? "Y" : "N"; }

    JsonObject env(String flag, String key, JsonObject body) {
        JsonObject b = o("SuccessFlag", flag, "Message", "");
        for (Map.Entry<String, JsonElement> e : body.entrySet()) b.add(e.getKey(), e.getValue());
        String now = Store.utc(st.now());
        return o("SuccessFlag", flag, key, b, "ServerCurrentTime", now, "server_current_time", now, "Timezone", "UTC", "Tz", "UTC", "meta", "");
    }

    JsonObject ok(JsonObject details) { return env("Y", "Details", details); }

    JsonObject fail(String message) {
        JsonObject f = env("N", "Details", o("Message", message));
        f.add("response", o("SuccessFlag", "N", "Message", message));
        f.addProperty("Message", message);   // the raw registration reads it at the top level
        return f;
    }

    /** The caller, from UserToken; a request that carries no UserToken at all falls back to its DeviceId. */
    User me(Req r) {
        if (r.user != null) return r.user;
        String t = r.p.containsKey("UserToken") ? r.get("UserToken") : st.devices.getOrDefault(r.get("DeviceId"), "");
        User u = st.users.get(t);
        if (u == null) throw new Fail("Please log in again");
        u.offset = (int) Math.max(-50400, Math.min(50400, r.num("DeviceOffset", u.offset)));
        if (!r.get("DeviceId").isEmpty()) st.devices.put(r.get("DeviceId"), u.token);
        return r.user = u;
    }

    private JsonObject signedIn(Req r, User u) {
        if (!r.get("DeviceId").isEmpty()) st.devices.put(r.get("DeviceId"), u.token);
        r.user = u;
        return null;
    }

    static JsonArray jsonArray(String s) {
        try {
            JsonElement e = JsonParser.parseString(s.isEmpty() ? "[]" : s);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException ex) { throw new Fail("The data sent could not be read"); }
    }

    /** A value of a JSON object whose key matches ignoring case (the app's send models are not all visible). */
    static String any(JsonElement e, String key) {
        if (!e.isJsonObject()) return "";
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
            if (x.getKey().equalsIgnoreCase(key) && !(x.getValue() instanceof JsonNull)) return x.getValue().getAsString();
        return "";
    }

    static JsonObject copy(JsonObject seed, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, Store.s(seed, k));
        return o;
    }

    JsonObject seedObj(String... path) {
        JsonObject o = st.seed;
        for (String k : path) o = o.getAsJsonObject(k);
        return o;
    }

    Mantra mantra(Req r, String id) {
        Mantra m = st.mantras.get(id);
        if (m == null || !st.visibleMantra(m, r.user)) throw new Fail("Mantra not found");
        return m;
    }

    String audio(Req r, Mantra m) { return m.audio ? r.base + "/japa/v1/media/audio/mantra" + m.id + ".wav" : ""; }

    static <T> List<T> page(List<T> all, Req r, int limit) {
        long pg = Math.max(1, r.num("Page", 1)), lim = Math.max(1, r.num("Limit", limit));
        int from = (int) Math.min(all.size(), (pg - 1) * lim), to = (int) Math.min(all.size(), from + lim);
        return all.subList(from, to);
    }

    // ---- account ----

    JsonObject register(Req r) {
        String email = r.get("Email").trim(), sn = r.get("SNId");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Please enter a valid email address");
        User u = st.findEmail(email);
        // a user that a Google sign-in created (no password yet) completes its sign-up with the token it was given
        boolean completes = u != null && u.password.isEmpty() && !u.googleId.isEmpty() && u.token.equals(r.get("UserToken"));
        if (u != null && sn.isEmpty() && !completes) throw new Fail("Email already exists");
        if (completes) {
            if (r.get("Password").isEmpty()) throw new Fail("Please enter a password");
            u.password = r.get("Password");
            if (!r.get("FirstName").isBlank() && !r.get("FirstName").equals("null")) u.first = r.get("FirstName").trim();
            u.rev++;
        }
        if (u == null) {
            if (sn.isEmpty() && r.get("GoogleId").isEmpty() && r.get("Password").isEmpty()) throw new Fail("Please enter a password");
            u = st.newUser(email, r.get("Password"), r.get("FirstName"));
            u.last = r.get("LastName");
            u.googleId = r.get("GoogleId");
            profileFields(r, u);
        }
        if (!sn.isEmpty()) { u.fbId = sn; u.fbName = u.name(); }
        signedIn(r, u);
        return ok(o("Message", "Welcome, " + u.name(), "Email", u.email, "UserToken", u.token, "Name", u.name()));
    }

    JsonObject login(Req r) {
        User u = st.findEmail(r.get("Email"));
        if (u == null) throw new Fail("No account found for this email");
        if (u.password.isEmpty() || !u.password.equals(r.get("Password"))) throw new Fail("Invalid email or password");
        signedIn(r, u);
        return ok(o("Code", "", "UserToken", u.token, "SubscriptionFlag", yn(u.subscribed), "SubscriptionStatus", u.subscribed ? u.subStatus : "",
                "FirstName", u.name(), "ImageUrl", r.media(u.image), "Privacy", u.privacy, "LastName", u.last));
    }

    JsonObject google(Req r) {
        String gid = r.get("GoogleId"), email = r.get("Email").trim();
        if (gid.isEmpty() && email.isEmpty()) throw new Fail("Google sign-in failed");
        User u = null;
        for (User x : st.users.values()) if (!gid.isEmpty() && gid.equals(x.googleId)) u = x;
        if (u == null) u = st.findEmail(email);
        boolean isNew = u == null;
        if (isNew) {
            if (email.isEmpty()) throw new Fail("Your Google account has no email address");
            u = st.newUser(email, "", "");
            if (r.get("ImageFullPath").startsWith("http")) u.image = r.get("ImageFullPath");
        }
        if (!gid.isEmpty()) u.googleId = gid;
        signedIn(r, u);
        return ok(o("NewUserFlag", yn(isNew), "UserToken", u.token, "FirstName", isNew ? u.first : u.name(), "ImageUrl", r.media(u.image),
                "SattvaConnectedFlag", yn(u.sattva), "Privacy", u.privacy, "LastName", u.last));
    }

    JsonObject fbSignIn(Req r) {
        String sn = r.get("SNId");
        if (sn.isEmpty()) throw new Fail("Facebook sign-in failed");
        User u = null;
        for (User x : st.users.values()) if (sn.equals(x.fbId)) u = x;
        if (u == null && (u = st.findEmail(r.get("Email"))) != null) { u.fbId = sn; u.fbName = u.name(); }
        if (u == null) return ok(o("NewUserFlag", "Y", "Email", r.get("Email"), "FirstName", "", "UserToken", ""));
        signedIn(r, u);
        return ok(o("NewUserFlag", "N", "Email", u.email, "FirstName", u.name(), "UserToken", u.token));
    }

    JsonObject forgot(Req r) {
        User u = st.findEmail(r.get("Email"));
        if (u == null) throw new Fail("No account found for this email");
        JsonObject f = seedObj("forgotPassword");
        return ok(o("Title", Store.s(f, "Title"), "Desc", Store.s(f, "Desc").replace("{email}", u.email), "ButtonText", Store.s(f, "ButtonText")));
    }

    JsonObject changePassword(Req r) {
        User u = me(r);
        if (!u.password.equals(r.get("OldPassword"))) throw new Fail("Your old password is incorrect");
        if (r.get("NewPassword").isEmpty()) throw new Fail("Please enter a new password");
        u.password = r.get("NewPassword");
        return ok(o("Message", "Your password has been changed"));
    }

    JsonObject connectFb(Req r) {
        User u = me(r);
        String sn = r.get("SNId");
        if (sn.isEmpty()) throw new Fail("Facebook could not be connected");
        for (User x : st.users.values()) if (x != u && sn.equals(x.fbId)) throw new Fail("This Facebook account is linked to another user");
        u.fbId = sn; u.fbName = u.name();
        return ok(o("Message", "Facebook connected"));
    }

    JsonObject sattvaLogin(Req r) {
        User u = me(r);
        if (r.get("Email").isBlank() || r.get("Password").isEmpty()) {
            JsonObject f = fail("Please enter your email and password");
            f.getAsJsonObject("Details").addProperty("Reason", "Please enter your email and password");
            return f;
        }
        u.sattva = true; u.sattvaName = r.get("Email").trim();
        return ok(o("Reason", "", "Message", "Account connected", "Items", o("Token", UUID.randomUUID().toString())));
    }

    // ---- profile and settings ----

    JsonObject profile(Req r) {
        User me = me(r), u = r.get("FeedUserToken").isEmpty() ? me : st.users.get(r.get("FeedUserToken"));
        if (u == null) throw new Fail("User not found");
        boolean self = u == me;
        return ok(o("JapaCount", String.valueOf(st.total(u)), "MinsofJapa", String.valueOf(st.minutes(u)),
                "DateOfBirth", self ? u.dob : "", "Place", self ? u.place : "", "Latitude", self ? u.lat : "", "Longitude", self ? u.lng : "",
                "LastSessionDate", st.lastSession(u), "Name", u.name(), "ProfileImage", r.media(u.image),
                "FriendRequestFlag", self ? "N" : st.requestFlag(me, u), "FriendsFlag", yn(me.friends.contains(u.token))));
    }

    /** Profile and birth fields some requests carry: name, birth date and place, photo. */
    void profileFields(Req r, User u) {
        if (!r.get("DateOfBirth").isBlank()) {
            String d = r.get("DateOfBirth").trim();
            try { LocalDateTime.parse(d.length() == 10 ? d + " 00:00:00" : d, Store.DT); } catch (RuntimeException e) { throw new Fail("Please enter a valid date of birth"); }
            u.dob = d.length() == 10 ? d + " 00:00:00" : d;
        }
        if (!r.get("Place").isBlank()) u.place = r.get("Place");
        String lat = r.p.containsKey("BirthLatitude") ? r.get("BirthLatitude") : r.get("Latitude");
        String lng = r.p.containsKey("BirthLongitude") ? r.get("BirthLongitude") : r.get("Longitude");
        if (!lat.isBlank()) u.lat = lat;
        if (!lng.isBlank()) u.lng = lng;
        if (r.p.containsKey("LocationOffset")) u.locOffset = r.get("LocationOffset");
        byte[] photo = r.files.get("file");
        if (photo != null && photo.length > 0) {
            String id = st.nextId();
            st.uploads.put(id, photo);
            u.image = "upload/" + id;
        }
        u.rev++;
    }

    JsonObject editProfile(Req r) {
        User u = me(r);
        if (r.p.containsKey("FirstName")) {
            if (r.get("FirstName").isBlank()) throw new Fail("Please enter your name");
            u.first = r.get("FirstName").trim();
        }
        if (r.p.containsKey("LastName")) u.last = r.get("LastName");
        profileFields(r, u);
        return ok(o("Message", "Your profile has been updated", "ProfileImage", r.media(u.image)));
    }

    JsonObject birthData(Req r) {
        User u = me(r);
        if (r.get("DateOfBirth").isBlank()) throw new Fail("Please enter your date of birth");
        profileFields(r, u);
        return ok(o("Message", "Your birth details have been saved"));
    }

    JsonObject privacy(Req r) {
        User u = me(r);
        String p = r.get("Privacy").toUpperCase(Locale.ROOT);
        if (!List.of("EVERYONE", "FRIENDS", "ME").contains(p)) throw new Fail("Please choose who can see your sessions");
        u.privacy = p; u.privacyChosen = true;
        return ok(o("Message", "Privacy updated"));
    }

    JsonObject settings(Req r, User u) {
        JsonObject del = seedObj("deleteAccount");
        return ok(o("Items", o("FacebookConnectFlag", yn(!u.fbId.isEmpty()), "FacebookLoginName", u.fbName, "SattvaLoginName", u.sattvaName,
                        "Email", u.email, "HelpLink", r.media(Store.s(st.seed, "helpLink")), "Description", u.description, "Friends", String.valueOf(u.friends.size()),
                        "Awards", String.valueOf(u.awards.size()), "FirstName", u.name(), "ShowLanguage", "Y", "Languages", st.seed.get("languages"),
                        "SubscriptionFlag", yn(u.subscribed), "SubscriptionStatus", u.subscribed ? u.subStatus : "", "Privacy", u.privacy,
                        "PushNotificationsFlag", u.push, "ProfileImage", r.media(u.image), "SattvaConnectFlag", yn(u.sattva)),
                "DeleteAccountSet", del));
    }

    JsonObject setSettings(Req r) {
        User u = me(r);
        if (r.p.containsKey("UserLanguage")) {
            String lang = r.get("UserLanguage");
            boolean known = false;
            for (JsonElement e : st.seed.getAsJsonArray("languages")) known |= Store.s(e.getAsJsonObject(), "Key").equals(lang);
            if (!known) throw new Fail("This language is not available");
            u.lang = lang; u.rev++;
        }
        if (r.p.containsKey("PushNotificationsFlag")) u.push = r.get("PushNotificationsFlag").equalsIgnoreCase("N") ? "N" : "Y";
        return settings(r, u);
    }

    // ---- home ----

    JsonObject trigger(Req r, String name) {
        JsonObject t = seedObj("dashboard", name).deepCopy();
        if (t.has("Image")) t.addProperty("Image", r.media(Store.s(t, "Image")));
        String h = Store.s(t, "Highlight");
        t.remove("Highlight");
        if (!name.equals("DraftTrigger") && !name.equals("ManualSession")) t.add("HighlightText", h.isEmpty() ? new JsonArray() : j(List.of(o("Text", h))));
        return t;
    }

    static JsonObject emptyTrigger(boolean link) {
        JsonObject t = o("Title", "", "Description", "", "ButtonText", "", "HighlightText", new JsonArray(), "Image", "");
        if (link) { t.addProperty("LinkType", ""); t.addProperty("Link", ""); }
        return t;
    }

    JsonObject shortcutItem(Req r, Mantra m, int count) {
        return o("MantraId", m.id, "MantraName", m.name, "Mantra", m.text, "AudioUrl", audio(r, m), "Image", r.media(m.image),
                "DetailImage", r.media(m.image), "DashboardImage", r.media(m.image), "MantraCount", String.valueOf(count));
    }

    JsonArray drafts(Req r, User u) {
        List<Session> ds = new ArrayList<>();
        for (Session x : st.sessions.values()) if (x.state == Store.DRAFT && x.user.equals(u.token)) ds.add(x);
        ds.sort((a, b) -> Long.compare(b.end, a.end));
        JsonArray a = new JsonArray();
        for (Session x : ds) {
            Mantra m = st.mantras.get(x.mantra);
            a.add(o("Id", x.id, "Duration", x.dur, "JapaCount", x.count, "DraftTime", Store.utc(x.end), "Image", r.media(m == null ? "" : m.image),
                    "MantraId", x.mantra, "TotalJapaCount", String.valueOf(x.target), "BellInterval", x.bell,
                    "MantraName", m == null ? "" : m.name, "Mantra", m == null ? "" : m.text));
        }
        return a;
    }

    JsonObject ritualCard(Req r, User u, JsonObject rit) {
        int day = st.ritualDay(u, rit);
        JsonArray days = rit.getAsJsonArray("Days");
        JsonObject d = days.get(Math.max(0, (day == 0 ? days.size() : day) - 1)).getAsJsonObject();
        Mantra m = st.mantras.get(Store.s(d, "MantraId"));
        int done = u.rituals.containsKey(Store.s(rit, "ListId")) ? u.rituals.get(Store.s(rit, "ListId")).done.size() : 0;
        return o("Image", r.media("ritual" + Store.s(rit, "ListId") + ".png"), "MantraId", m.id, "ListsId", Store.s(rit, "ListId"), "ListType", "RITUALLIST",
                "ListName", Store.s(rit, "ListName"), "BirthData", yn(needsBirth(u, rit)), "MantraName", m.name, "Description", Store.s(d, "Description"),
                "FreeRitual", Store.s(rit, "FreeRitual"), "ProgressText", done + " of " + days.size() + " days completed", "ListColor", Store.s(rit, "ListColor"),
                "ProgressPercentage", done * 100 / days.size());
    }

    static boolean needsBirth(User u, JsonObject rit) { return "Y".equals(Store.s(rit, "NeedsBirth")) && !u.hasBirth(); }

    JsonObject challengeCard(Req r, User u, Challenge c) {
        long[] p = st.progress(c, u);
        Mantra m = st.mantras.get(c.mantra);
        long[] mem = c.members.get(u.token);
        long since = mem == null ? 0 : ChronoUnit.DAYS.between(Store.day(mem[0], u.offset), st.today(u)) + 1;
        long remainingDays = Math.max(0, c.days - since), remaining = Math.max(0, c.target - p[0]);
        return o("Image", r.media("challenge" + c.id + ".png"), "ChallengeId", c.id, "ChallengeName", c.name, "ChallengeColor", c.color,
                "DayCount", String.valueOf(c.days), "JapaCount", String.valueOf(c.target), "MantraId", c.mantra, "MantraName", m == null ? "" : m.name,
                "ChallengeDescription", challengeText(c, m), "MantraImage", r.media(m == null ? "" : m.image), "CompletedDays", String.valueOf(p[1]),
                "CompletedJapa", String.valueOf(p[0]), "CompletedDuration", p[2] / 60 + " mins", "RemainingJapa", String.valueOf(remaining),
                "RemainingDays", String.valueOf(remainingDays), "AverageJapa", String.valueOf(p[0] / Math.max(1, since)),
                "AverageSessionJapa", String.valueOf(p[0] / Math.max(1, p[3])), "AverageDayToGo", String.valueOf(remaining / Math.max(1, remainingDays)),
                "ProgressColor", c.color, "ProgressPercentage", (int) Math.min(100, p[0] * 100 / Math.max(1, c.target)), "HighestJapa", String.valueOf(p[4]));
    }

    String challengeText(Challenge c, Mantra m) {
        return Store.s(st.seed, "challengeDescription").replace("{count}", String.valueOf(c.target))
                .replace("{mantra}", m == null ? "" : m.name).replace("{days}", String.valueOf(c.days));
    }

    JsonObject dashboard(Req r, User u) {
        JsonObject d = seedObj("dashboard");
        boolean sessions = !st.done(u).isEmpty();
        JsonArray shortcuts = new JsonArray(), routines = new JsonArray(), challenges = new JsonArray(), today = new JsonArray(), recs = new JsonArray();
        u.shortcuts.forEach((id, n) -> { Mantra m = st.mantras.get(id); if (m != null) shortcuts.add(shortcutItem(r, m, n)); });
        for (Routine x : sortedRoutines(u))
            routines.add(o("RoutineId", x.id, "RoutineName", x.name, "Mantra", "", "Image", r.media(cover(x)), "DetailImage", r.media(cover(x)),
                    "DashboardImage", r.media(cover(x)), "MantraCount", String.valueOf(x.items.size())));
        for (Challenge c : st.challenges.values()) if (c.members.containsKey(u.token)) challenges.add(challengeCard(r, u, c));
        for (String id : u.rituals.keySet()) { JsonObject rit = st.ritual(id); if (rit != null) today.add(ritualCard(r, u, rit)); }
        for (JsonElement e : d.getAsJsonArray("Recommendation")) {
            JsonObject x = e.getAsJsonObject();
            String only = Store.s(x, "Only");
            if (only.equals("NO_BIRTH") && u.hasBirth() || only.equals("FREE") && u.subscribed) continue;
            Mantra m = st.mantras.get(Store.s(x, "MantraId"));
            recs.add(o("MantraId", Store.s(x, "MantraId"), "FreeFlag", Store.s(x, "FreeFlag"), "Type", Store.s(x, "Type"), "PersonalizedPage", Store.s(x, "PersonalizedPage"),
                    "SubscriptionRequired", Store.s(x, "SubscriptionRequired"), "CategoryType", Store.s(x, "CategoryType"), "BorderColor", Store.s(x, "BorderColor"),
                    "Title", Store.s(x, "Title"), "CategoryTitle", Store.s(x, "Title"), "ButtonText", Store.s(x, "ButtonText"), "MantraName", m == null ? "" : m.name,
                    "Description", Store.s(x, "Description"), "DescriptionHighlight", List.of(o("Text", Store.s(x, "Highlight"))), "SubTitle", m == null ? "" : m.text,
                    "MantraCount", "", "Mantra", m == null ? "" : m.text, "Image", r.media(m == null ? "rec" + Store.s(x, "Type") + ".png" : m.image),
                    "CategoryImage", r.media("rec" + Store.s(x, "Type") + ".png")));
        }
        JsonObject ob = d.getAsJsonObject("OBVI");
        Mantra om = st.mantras.get(Store.s(ob, "MantraId"));
        long obviTotal = 0;
        for (Session x : st.sessions.values()) if (x.state == Store.DONE && x.ovbi) obviTotal += x.count;
        JsonObject obvi = o("BackgroungImage", r.media("obvi.png"), "Title", Store.s(ob, "Title"), "HighlightedTitle", List.of(Store.s(ob, "Highlight")),
                "HighlightColor", Store.s(ob, "HighlightColor"), "JapaCount", String.valueOf(obviTotal), "SubTitle", Store.s(ob, "SubTitle"),
                "Description", Store.s(ob, "Description"), "MantraId", om.id, "MantraName", om.name, "MantraDescription", om.description, "Mantra", om.text,
                "AudioUrl", audio(r, om), "MantraImage", r.media(om.image), "MantraButtonTxt", Store.s(ob, "MantraButtonTxt"),
                "ProgressLink", r.media(Store.s(ob, "ProgressLink")), "ProgessButtonTxt", Store.s(ob, "ProgessButtonTxt"),
                "CollabrationTxt", Store.s(ob, "CollabrationTxt"), "LogoImage", r.media("logo.png"));
        JsonArray updates = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("Updates")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.addProperty("Url", r.media(Store.s(x, "Url")));
            updates.add(x);
        }
        JsonObject rep = d.getAsJsonObject("Report");
        JsonObject report = o("Type", Store.s(rep, "Type"), "FreeFlag", Store.s(rep, "FreeFlag"), "MantraId", "", "ButtonText", Store.s(rep, "ButtonText"),
                "Description", Store.s(rep, "Description"), "CategoryType", Store.s(rep, "CategoryType"), "CategoryTitle", Store.s(rep, "CategoryTitle"),
                "CategoryImage", r.media(Store.s(rep, "Image")), "DescriptionHighlight", new JsonArray(), "MantraCount", "", "MantraName", "", "Mantra", "",
                "Image", r.media(Store.s(rep, "Image")), "PersonalizedPage", "N");
        long unread = u.notes.stream().filter(n -> !n.read).count();
        JsonObject items = o("Mantra", Store.s(d, "Mantra"), "Language", u.lang, "ApiKey", "", "IntervalCount", Store.s(d, "IntervalCount"),
                "PremiumFlag", yn(u.premium || u.subscribed), "DateTxt", st.today(u).format(DAY_TXT), "SuggestTitle", Store.s(d, "SuggestTitle"),
                "RecommendationTitle", Store.s(d, "RecommendationTitle"), "JapaCount", String.valueOf(st.total(u)), "CurrentStreak", String.valueOf(st.currentStreak(u)),
                "JapaMins", String.valueOf(st.minutes(u)), "Awards", String.valueOf(u.awards.size()), "HeadingTxt", "", "CaptionHeading", "", "Title", "",
                "SubTitle", "", "MantraCount", "", "MantraId", "", "MantraImage", "", "Description", "", "JapaAwards", String.valueOf(u.awards.size()),
                "ManualSession", trigger(r, "ManualSession"), "Report", report, "DraftTrigger", trigger(r, "DraftTrigger"), "DraftItems", drafts(r, u),
                "Recommendation", recs, "Updates", updates, "TodaySuggest", today, "OBVI", List.of(obvi),
                "MantrasSection", List.of(o("Title", "My Mantras", "Type", "MY_MANTRAS", "Items", shortcuts)),
                "Routines", List.of(o("Title", "My Routines", "Type", "ROUTINES", "Items", routines)), "Challenges", challenges,
                "InsightsTigger", sessions ? emptyTrigger(false) : trigger(r, "InsightsTigger"),
                "RoutineTigger", u.routines.isEmpty() ? trigger(r, "RoutineTigger") : emptyTrigger(false),
                "ShortcutTigger", u.shortcuts.isEmpty() ? trigger(r, "ShortcutTigger") : emptyTrigger(false),
                "RitualTigger", u.rituals.isEmpty() ? trigger(r, "RitualTigger") : emptyTrigger(true));
        return ok(o("UserEmail", u.email, "NotificationCount", String.valueOf(unread), "Greetings", Store.s(d, "Greetings").replace("{name}", u.name()),
                "UserName", u.name(), "Items", items));
    }

    JsonObject cacheData(Req r) {
        User u = me(r);
        String list = "L" + (u.listRev + st.catalogRev);
        return ok(o("DashboardCacheVersion", "D" + u.rev, "MantraCacheVersion", list, "DashboardCacheReload", "Y", "ListMantraVersion", list,
                "ListMantraReload", "Y", "MantraReload", "Y", "AwardCacheVersion", "A" + u.awardRev, "AwardReload", "Y"));
    }

    // ---- mantras ----

    static final String[] GROUP_KEYS = {"BirthData", "CategoryType", "ChallengeColor", "ChallengeId", "ChallengeImage", "ChallengeName", "PersonalizedPage",
            "SubscriptionRequired", "CollectionFlag", "DayCount", "Description", "FreeRitual", "Image", "IsJoinFlag", "JapaCount", "JoinFlag", "ListColor",
            "ListId", "Mantra", "MantraDescription", "MantraId", "MantraImage", "MantraName", "SubTitle", "BorderColor", "DisplayType", "SuccessFlag", "TagId", "Title"};

    static JsonObject card(Object... kv) {
        JsonObject c = new JsonObject();
        for (String k : GROUP_KEYS) c.addProperty(k, "");
        c.addProperty("SuccessFlag", "Y");
        JsonObject v = o(kv);
        for (Map.Entry<String, JsonElement> e : v.entrySet()) c.add(e.getKey(), e.getValue());
        return c;
    }

    JsonObject groups(Req r) {
        User u = me(r);
        JsonArray cats = new JsonArray(), tags = new JsonArray(), rits = new JsonArray(), chals = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            cats.add(card("CategoryType", Store.s(c, "CategoryType"), "Title", Store.s(c, "Title"), "Description", Store.s(c, "Description"),
                    "DisplayType", Store.s(c, "DisplayType"), "PersonalizedPage", Store.s(c, "PersonalizedPage"), "SubscriptionRequired", Store.s(c, "SubscriptionRequired"),
                    "Image", r.media("category" + Store.s(c, "CategoryType") + ".png"), "BorderColor", Store.s(c, "ColorCode"), "CollectionFlag", "N",
                    "BirthData", yn(Store.s(c, "CategoryType").equals("BIRTHCHART") && !u.hasBirth())));
        }
        for (JsonElement e : st.seed.getAsJsonArray("tags")) {
            JsonObject t = e.getAsJsonObject();
            long n = st.mantras.values().stream().filter(m -> m.tags.contains(Store.s(t, "TagId")) && st.visibleMantra(m, u)).count();
            tags.add(card("TagId", Store.s(t, "TagId"), "Title", Store.s(t, "Title"), "SubTitle", n + " mantras", "Image", r.media("tag" + Store.s(t, "TagId") + ".png"),
                    "BorderColor", Store.s(t, "BorderColor"), "CollectionFlag", Store.s(t, "CollectionFlag"), "CategoryType", "TAGS", "DisplayType", "SQUARE"));
        }
        for (JsonElement e : st.seed.getAsJsonArray("rituals")) {
            JsonObject x = e.getAsJsonObject();
            String id = Store.s(x, "ListId");
            rits.add(card("ListId", id, "Title", Store.s(x, "ListName"), "Description", Store.s(x, "Description"), "Image", r.media("ritual" + id + ".png"),
                    "ListColor", Store.s(x, "ListColor"), "FreeRitual", Store.s(x, "FreeRitual"), "BirthData", yn(needsBirth(u, x)),
                    "JoinFlag", yn(u.rituals.containsKey(id)), "IsJoinFlag", yn(u.rituals.containsKey(id)), "CategoryType", "RITUALLIST"));
        }
        for (Challenge c : st.challenges.values()) {
            if (!c.owner.isEmpty() && !c.owner.equals(u.token) && !c.members.containsKey(u.token)) continue;
            Mantra m = st.mantras.get(c.mantra);
            chals.add(card("ChallengeId", c.id, "ChallengeName", c.name, "ChallengeColor", c.color, "ChallengeImage", r.media("challenge" + c.id + ".png"),
                    "Image", r.media("challenge" + c.id + ".png"), "DayCount", String.valueOf(c.days), "JapaCount", String.valueOf(c.target),
                    "IsJoinFlag", yn(c.members.containsKey(u.token)), "JoinFlag", yn(c.members.containsKey(u.token)), "MantraId", c.mantra,
                    "MantraName", m == null ? "" : m.name, "Mantra", m == null ? "" : m.text, "MantraImage", r.media(m == null ? "" : m.image),
                    "MantraDescription", m == null ? "" : m.description, "Title", c.name, "Description", challengeText(c, m), "CategoryType", "CHALLENGE"));
        }
        return ok(o("BirthDataAvailable", yn(u.hasBirth()), "Items", List.of(
                o("Title", "Mantras", "ListType", "CATEGORY", "PurchaseFlag", yn(u.subscribed), "Items", cats),
                o("Title", "Collections", "ListType", "TAGS", "PurchaseFlag", yn(u.subscribed), "Items", tags),
                o("Title", "Rituals", "ListType", "RITUALLIST", "PurchaseFlag", yn(u.subscribed), "Items", rits),
                o("Title", "Challenges", "ListType", "CHALLENGE", "PurchaseFlag", yn(u.subscribed), "Items", chals))));
    }

    JsonObject category(String type) {
        for (JsonElement e : st.seed.getAsJsonArray("categories")) if (Store.s(e.getAsJsonObject(), "CategoryType").equalsIgnoreCase(type)) return e.getAsJsonObject();
        return null;
    }

    JsonObject listMantra(Req r) {
        User u = me(r);
        String type = r.get("ListType").toUpperCase(Locale.ROOT), tag = r.get("TagId"), kw = r.get("Keyword").trim().toLowerCase(Locale.ROOT);
        JsonObject cat = category(type);
        List<Mantra> all = new ArrayList<>();
        boolean birthOk = true;
        switch (type) {
            case "PERSONAL" -> { for (Mantra m : st.mantras.values()) if (u.token.equals(m.owner)) all.add(m); }
            case "TAGS" -> { for (Mantra m : st.mantras.values()) if (m.tags.contains(tag) && st.visibleMantra(m, u)) all.add(m); }
            case "BIRTHCHART" -> {
                birthOk = u.hasBirth();
                if (birthOk) for (JsonElement e : cat.getAsJsonArray("Mantras")) if (st.mantras.containsKey(e.getAsString())) all.add(st.mantras.get(e.getAsString()));
            }
            case "MANTRA_TODAY" -> {
                List<Mantra> seedM = st.mantras.values().stream().filter(m -> m.owner == null).toList();
                int start = st.today(u).getDayOfYear();
                for (int i = 0; i < 3 && i < seedM.size(); i++) all.add(seedM.get((start + i) % seedM.size()));
            }
            default -> { for (Mantra m : st.mantras.values()) if (st.visibleMantra(m, u)) all.add(m); }
        }
        if (!kw.isEmpty()) all.removeIf(m -> !(m.name + " " + m.text + " " + m.description).toLowerCase(Locale.ROOT).contains(kw));
        List<Mantra> pg = r.get("Page").isEmpty() ? all : page(all, r, 20);
        long start = pg.isEmpty() ? 0 : all.indexOf(pg.get(0)) + 1;
        JsonArray items = new JsonArray();
        boolean personalised = cat != null && "Y".equals(Store.s(cat, "PersonalizedPage"));
        for (Mantra m : pg)
            items.add(o("MantraId", m.id, "RitualId", personalised ? type : "", "MantraName", m.name, "Mantra", m.text, "LockFlag", "N",
                    "MantraDescription", m.description, "Description", m.description, "Type", m.owner == null ? "MANTRA" : "PERSONAL",
                    "MantraCount", String.valueOf(st.mantraTotal(m.id)), "Image", r.media(m.image), "DetailImage", r.media(m.image), "AudioUrl", audio(r, m),
                    "innerItem", new JsonArray(), "WhyShouldContent", o("Title", "Why chant " + m.name, "Description", m.description)));
        JsonObject pt = st.seed.getAsJsonObject("personalTexts");
        JsonObject tagSeed = null;
        for (JsonElement e : st.seed.getAsJsonArray("tags")) if (Store.s(e.getAsJsonObject(), "TagId").equals(tag)) tagSeed = e.getAsJsonObject();
        String title = cat != null ? Store.s(cat, "Title") : tagSeed != null ? Store.s(tagSeed, "Title") : "Mantras";
        return ok(o("count", String.valueOf(all.size()), "start", String.valueOf(start), "end", String.valueOf(start == 0 ? 0 : start + pg.size() - 1),
                "Title", title, "Description", cat != null ? Store.s(cat, "Description") : "", "Image", r.media(cat != null ? "category" + type + ".png" : "tag" + tag + ".png"),
                "FreeUserTitle", Store.s(pt, "FreeUserTitle"), "FreeUserDescription", Store.s(pt, "FreeUserDescription"), "FreeUserButtonTxt", Store.s(pt, "FreeUserButtonTxt"),
                "CollectionFlag", tagSeed != null ? Store.s(tagSeed, "CollectionFlag") : "N", "ColorCode", cat != null ? Store.s(cat, "ColorCode") : tagSeed != null ? Store.s(tagSeed, "BorderColor") : "FF9800",
                "BirthDataAvailable", yn(birthOk), "MantraTextColor", Store.s(pt, "MantraTextColor"), "Items", items));
    }

    JsonObject mantraDetails(Req r) {
        User u = me(r);
        Mantra m = mantra(r, r.get("MantraId"));
        LinkedHashMap<String, Long> ch = st.chanters(m.id);
        JsonArray chanted = new JsonArray();
        for (Map.Entry<String, Long> e : ch.entrySet()) {
            User x = st.users.get(e.getKey());
            if (chanted.size() < 3) chanted.add(o("UserToken", x.token, "Name", x.name(), "ProfileImage", r.media(x.image), "UsageCount", e.getValue()));
        }
        long mine = ch.getOrDefault(u.token, 0L);
        JsonArray facts = new JsonArray();
        if (ch.size() > 0) facts.add(fact(r, u, ch.size() == 1 ? "1 person" : ch.size() + " people", ch.size() == 1 ? " has chanted this mantra" : " have chanted this mantra", "DISCOVER"));
        if (mine >= 108) facts.add(fact(r, u, "108", "You crossed " + " japa of this mantra", "FIRST_108"));
        if (mine > 0 && ch.keySet().iterator().next().equals(u.token)) facts.add(fact(r, u, "top chanter", "You are the " + " of this mantra", "MOST_CHANTED"));
        if (st.currentStreak(u) > 1) facts.add(fact(r, u, st.currentStreak(u) + " days", "You have chanted for " + " in a row", "STREAK"));
        JsonArray lists = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("rituals")) {
            JsonObject rit = e.getAsJsonObject();
            boolean has = false;
            for (JsonElement d : rit.getAsJsonArray("Days")) has |= Store.s(d.getAsJsonObject(), "MantraId").equals(m.id);
            if (has) lists.add(ritualCard(r, u, rit));
        }
        return ok(o("IntervalCount", Store.s(seedObj("dashboard"), "IntervalCount"), "Items", o("MantraId", m.id, "MantraName", m.name, "Image", r.media(m.image),
                        "DetailImage", r.media(m.image), "Description", m.description, "MantraCount", String.valueOf(u.shortcuts.getOrDefault(m.id, 0)), "Mantra", m.text,
                        "TotalMantraCount", String.valueOf(st.mantraTotal(m.id)), "MantraYourCount", String.valueOf(mine),
                        "MantraFavouriteFlag", yn(u.shortcuts.containsKey(m.id)), "AudioUrl", audio(r, m), "ShareSubject", m.name,
                        "ShareText", "Chant " + m.name + " with me: " + m.text, "ChantedCount", chanted),
                "AdditionalDetails", facts, "ListDetails", lists));
    }

    /** A fact line whose bold part (the highlight) is put into the text at the first double space. */
    static JsonObject fact(Req r, User u, String hl, String text, String type) {
        String t = text.startsWith(" ") ? hl + text : text.replaceFirst("  ", " " + hl + " ");
        return o("Title", t, "UserToken", u.token, "Name", u.name(), "HighlightText", List.of(hl), "ProfileImage", r.media(u.image), "Type", type);
    }

    JsonObject savePersonal(Req r, String id) {
        User u = me(r);
        if (r.get("MantraName").isBlank() || r.get("Mantra").isBlank()) throw new Fail("Please enter the mantra's name and text");
        Mantra m;
        if (id == null) {
            m = new Mantra();
            m.id = st.nextId(); m.owner = u.token; m.image = "mantra" + m.id + ".png";
            m.privacy = r.get("Privacy").equalsIgnoreCase("Everyone") ? "Everyone" : "Me";
            st.mantras.put(m.id, m);
        } else {
            m = st.mantras.get(id);
            if (m == null || !u.token.equals(m.owner)) throw new Fail("You can only edit your own mantras");
        }
        m.name = r.get("MantraName").trim(); m.text = r.get("Mantra").trim(); m.description = r.get("Description").trim();
        u.listRev++; u.rev++;
        if ("Everyone".equals(m.privacy)) st.catalogRev++;
        return ok(o("Message", id == null ? "Your mantra " + m.name + " has been added" : "Your mantra " + m.name + " has been updated", "MantraId", m.id));
    }

    JsonObject deletePersonal(Req r) {
        User u = me(r);
        Mantra m = st.mantras.get(r.get("MantraId"));
        if (m == null || !u.token.equals(m.owner)) throw new Fail("You can only delete your own mantras");
        st.mantras.remove(m.id);
        for (User x : st.users.values()) if (x.shortcuts.remove(m.id) != null) x.rev++;
        u.listRev++; st.catalogRev++;
        return ok(o("Message", "Mantra deleted", "count", "0", "start", "0", "end", "0", "Items", new JsonArray()));
    }

    JsonObject favourite(Req r) {
        User u = me(r);
        Mantra m = mantra(r, r.get("MantraId"));
        u.rev++;
        if (r.get("FavouriteFlag").equalsIgnoreCase("N")) {
            u.shortcuts.remove(m.id);
            return ok(o("Message", m.name + " removed from My Mantras"));
        }
        u.shortcuts.put(m.id, (int) Math.max(0, r.num("MantraCount", 0)));
        return ok(o("Message", m.name + " added to My Mantras"));
    }

    JsonObject shortcutList(Req r) {
        User u = me(r);
        JsonArray a = new JsonArray();
        u.shortcuts.forEach((id, n) -> { Mantra m = st.mantras.get(id); if (m != null) a.add(shortcutItem(r, m, n)); });
        return ok(o("Mantras", a));
    }

    JsonObject removeShortcut(Req r) {
        User u = me(r);
        for (JsonElement e : jsonArray(r.get("JsonData"))) u.shortcuts.remove(any(e, "MantraId"));
        u.rev++;
        return env("Y", "response", o("Message", "Shortcuts saved", "RoutineId", ""));
    }

    // ---- routines ----

    List<Routine> sortedRoutines(User u) {
        List<Routine> l = new ArrayList<>(u.routines);
        l.sort(Comparator.comparingInt(x -> x.order));
        return l;
    }

    static String cover(Routine x) { return "cover" + (x.image.isEmpty() ? "1" : x.image) + ".png"; }

    Routine routine(User u, String id) {
        for (Routine x : u.routines) if (x.id.equals(id)) return x;
        throw new Fail("Routine not found");
    }

    JsonObject routineList(Req r) {
        User u = me(r);
        if (r.p.containsKey("JsonData")) {
            int i = 0;
            for (JsonElement e : jsonArray(r.get("JsonData"))) { String id = any(e, "RoutineId"); for (Routine x : u.routines) if (x.id.equals(id)) x.order = ++i; }
            u.rev++;
        }
        JsonArray a = new JsonArray();
        for (Routine x : sortedRoutines(u)) {
            long total = 0;
            for (String[] it : x.items) total += Long.parseLong(it[1]);
            a.add(o("RoutineId", x.id, "RoutineName", x.name, "Image", r.media(cover(x)), "DetailImage", r.media(cover(x)),
                    "RoutineCount", String.valueOf(x.items.size()), "MantraCount", String.valueOf(total), "Order", String.valueOf(x.order)));
        }
        return env("Y", "response", o("Routines", a));
    }

    JsonObject routineDetails(Req r) {
        Routine x = routine(me(r), r.get("RoutineId"));
        JsonArray items = new JsonArray();
        for (String[] it : x.items) {
            Mantra m = st.mantras.get(it[0]);
            if (m != null) items.add(o("MantraId", m.id, "MantraName", m.name, "Mantra", m.text, "Image", r.media(m.image), "DetailImage", r.media(m.image),
                    "AudioUrl", audio(r, m), "MantraCount", it[1]));
        }
        return env("Y", "response", o("RoutineId", x.id, "RoutineName", x.name, "RoutineImage", r.media(cover(x)), "ImageId", x.image, "Items", items));
    }

    JsonObject saveRoutine(Req r, String id) {
        User u = me(r);
        String name = r.p.containsKey("Name") ? r.get("Name") : r.get("RoutineName");
        if (name.isBlank()) throw new Fail("Please give your routine a name");
        List<String[]> items = new ArrayList<>();
        List<JsonElement> sent = new ArrayList<>();
        jsonArray(r.get("JsonData")).forEach(sent::add);
        sent.sort(Comparator.comparingLong(e -> { try { return Long.parseLong(any(e, "Order")); } catch (NumberFormatException x) { return 0; } }));
        for (JsonElement e : sent) {
            Mantra m = mantra(r, any(e, "MantraId"));
            long n;
            try { n = Long.parseLong(any(e, "Count").trim()); } catch (NumberFormatException x) { n = 0; }
            if (n <= 0) throw new Fail("Please enter a count for " + m.name);
            items.add(new String[]{m.id, String.valueOf(n)});
        }
        if (items.isEmpty()) throw new Fail("Please add at least one mantra to your routine");
        Routine x;
        if (id == null) {
            x = new Routine();
            x.id = st.nextId(); x.order = u.routines.size() + 1;
            u.routines.add(x);
        } else x = routine(u, id);
        x.name = name.trim();
        if (id == null || !r.get("ImageId").isEmpty()) x.image = r.get("ImageId");   // an edit without a newly picked cover keeps the old one
        x.items.clear(); x.items.addAll(items);
        u.rev++;
        JsonObject body = o("Message", "Routine saved", "RoutineId", x.id);
        JsonObject res = ok(body);
        res.add("response", res.get("Details"));
        return res;
    }

    JsonObject deleteRoutine(Req r) {
        User u = me(r);
        u.routines.remove(routine(u, r.get("RoutineId")));
        u.rev++;
        return env("Y", "response", o("Message", "Routine deleted", "RoutineId", r.get("RoutineId"), "RoutineName", "", "RoutineImage", "", "Items", new JsonArray()));
    }

    JsonObject routineImages(Req r) {
        me(r);
        JsonArray a = new JsonArray();
        for (int i = 1; i <= st.seed.get("routineCovers").getAsInt(); i++) a.add(o("ImagePath", r.media("cover" + i + ".png"), "index", String.valueOf(i)));
        return env("Y", "response", o("Items", a));
    }

    // ---- sessions ----

    JsonObject startSession(Req r) {
        User u = me(r);
        Mantra m = mantra(r, r.get("MantraId"));
        Session x = st.open(u, m.id);
        x.start = Store.parseLocal(r.get("StartTime"), u.offset, st.now());
        if (st.challenges.containsKey(r.get("ChallengeId"))) x.challenge = r.get("ChallengeId");
        if (!r.get("RoutineId").isEmpty()) {
            x.routine = r.get("RoutineId");
            x.routineSession = r.get("RoutineSessionId").isEmpty() ? st.nextId() : r.get("RoutineSessionId");
        }
        if (r.get("RefValue").equals("RITUALLIST") && st.ritual(r.get("RefId")) != null) x.ritual = r.get("RefId");
        x.ovbi = r.get("OVBI").equals("Y");
        return ok(o("SessionId", x.id, "RoutineSessionId", x.routineSession));
    }

    JsonObject endSession(Req r) {
        User u = me(r);
        Session x = st.sessions.get(r.get("SessionId"));
        if (x == null || !x.user.equals(u.token)) throw new Fail("Session not found");
        if (x.state == Store.DONE) throw new Fail("This session has already ended");
        long end = Store.parseLocal(r.get("EndTime"), u.offset, st.now());
        if (x.state == Store.DRAFT) {
            // a resumed draft: the app started a new session for the rest and ends the draft's id with the whole count
            Session resumed = null;
            for (Session y : st.sessions.values())
                if (y.state == Store.OPEN && y.user.equals(u.token) && y.mantra.equals(x.mantra) && y.start >= x.end - 60 && (resumed == null || y.start > resumed.start)) resumed = y;
            x.dur += resumed == null ? 0 : (int) Math.max(0, end - resumed.start);
            if (resumed != null) st.sessions.remove(resumed.id);
            x.start = end - x.dur;
        } else x.dur = (int) Math.max(0, end - x.start);
        x.end = end;
        x.count = Math.max(0, r.num("JapaCount", 0));
        x.forceQuit = r.get("ForceQuitFlag").equals("Y");
        if (!r.get("RoutineSessionId").isEmpty()) x.routineSession = r.get("RoutineSessionId");
        Store.Outcome out = st.complete(u, x);
        Mantra m = st.mantras.get(x.mantra);
        String mname = m == null ? "" : m.name;
        LocalDateTime local = LocalDateTime.ofEpochSecond(end + u.offset, 0, ZoneOffset.UTC);
        JsonArray awards = new JsonArray(), facts = new JsonArray(), rituals = new JsonArray();
        for (JsonObject a : out.awards)
            awards.add(o("AwardName", Store.s(a, "AwardName"), "Description", Store.s(a, "Description"), "Image", r.media("award" + Store.s(a, "Id") + ".png"),
                    "ShareSubject", Store.s(a, "AwardName"), "ShareText", "I unlocked the award " + Store.s(a, "AwardName")));
        String total = String.valueOf(st.total(u)), mt = String.valueOf(st.mantraTotals(u).getOrDefault(x.mantra, new long[1])[0]);
        for (JsonElement e : st.seed.getAsJsonArray("didYouKnow")) {
            JsonObject f = e.getAsJsonObject();
            boolean tc = Store.s(f, "SessionType").equals("TOTALCOUNT");
            facts.add(o("Text", Store.s(f, "Text").replace("{total}", total).replace("{mantra}", mname).replace("{mantraTotal}", mt), "Type", "",
                    "SessionType", Store.s(f, "SessionType"), "HighlightText", List.of(tc ? total : mt)));
        }
        if (!out.ritual.isEmpty()) {
            rituals.add(ritualCard(r, u, st.ritual(out.ritual)));
        }
        return ok(o("TitleText", String.valueOf(x.count), "SubTitleText", mname, "Date", local.format(DATE_TXT), "Time", local.format(TIME_TXT),
                "Duration", Store.durationText(x.dur), "BackgroundImageUrl", r.media("end.png"), "ShareSubject", "My japa",
                "ShareText", "I chanted " + x.count + " japa of " + mname, "PrivacyFlag", yn(out.firstPrivacy),
                "AwardsHeading", awards.isEmpty() ? "" : Store.s(seedObj("awardTexts"), "AwardsHeading"), "Awards", awards, "DidYouKnow", facts, "RitualDetails", rituals));
    }

    JsonObject manualSession(Req r) {
        User u = me(r);
        Mantra m = mantra(r, r.get("MantraId"));
        long n = r.num("JapaCount", 0), mins = r.num("Duration", 0);
        if (n <= 0) throw new Fail("Please enter how many japa you chanted");
        if (mins <= 0) throw new Fail("Please enter how long you chanted");
        long start = Store.parseLocal(r.get("StartTime"), u.offset, -1);
        if (start < 0) throw new Fail("Please enter when you chanted");
        if (start > st.now()) throw new Fail("A session cannot be in the future");
        Session x = st.open(u, m.id);
        x.start = start; x.dur = (int) (mins * 60); x.end = start + x.dur; x.count = n; x.source = "manual";
        st.complete(u, x);
        return ok(o("Message", "Your session has been added"));
    }

    JsonObject offlineSessions(Req r) {
        User u = me(r);
        int added = 0;
        for (JsonElement e : jsonArray(r.get("JsonInput"))) {
            Mantra m = st.mantras.get(any(e, "MantraId"));
            long n, start = Store.parseLocal(any(e, "StartTime"), u.offset, -1), end = Store.parseLocal(any(e, "EndTime"), u.offset, -1);
            try { n = Long.parseLong(any(e, "JapaCount").trim()); } catch (NumberFormatException x) { n = 0; }
            if (m == null || start < 0 || end < start || n <= 0) continue;
            boolean dup = false;
            for (Session y : st.done(u)) dup |= y.start == start && y.end == end && y.mantra.equals(m.id) && y.count == n;
            if (dup) continue;
            Session x = st.open(u, m.id);
            x.start = start; x.end = end; x.count = n; x.source = "offline"; x.forceQuit = any(e, "ForceQuitFlag").equals("Y");
            st.complete(u, x);
            added++;
        }
        return ok(o("Message", added + " sessions synced"));
    }

    JsonObject saveDraft(Req r) {
        User u = me(r);
        Session x = st.sessions.get(r.get("SessionId"));
        if (x != null && (!x.user.equals(u.token) || x.state == Store.DONE)) throw new Fail("Session not found");
        if (x == null) x = st.open(u, mantra(r, r.get("MantraId")).id);
        x.state = Store.DRAFT;
        x.count = Math.max(0, r.num("JapaCount", 0));
        x.target = Math.max(0, r.num("DraftJapaCount", 0));
        x.dur = (int) Math.max(0, r.num("Duration", 0));
        x.bell = r.get("BellInterval");
        x.end = Store.parseLocal(r.get("EndTime"), u.offset, st.now());
        x.start = x.end - x.dur;
        u.rev++;
        return ok(o("Message", "Your session has been saved as a draft"));
    }

    JsonObject removeDrafts(Req r) {
        User u = me(r);
        for (JsonElement e : jsonArray(r.get("JsonData"))) {
            Session x = st.sessions.get(any(e, "SessionId"));
            if (x != null && x.user.equals(u.token) && x.state == Store.DRAFT) st.sessions.remove(x.id);
        }
        u.rev++;
        return ok(o("Message", "Drafts removed"));
    }

    // ---- challenges ----

    Challenge challenge(Req r) {
        Challenge c = st.challenges.get(r.get("ChallengeId"));
        if (c == null) throw new Fail("Challenge not found");
        return c;
    }

    JsonObject addChallenge(Req r) {
        User u = me(r);
        Challenge c;
        if (r.get("ChallengeId").isEmpty()) {
            if (r.get("ChallengeName").isBlank()) throw new Fail("Please give your challenge a name");
            Mantra m = mantra(r, r.get("MantraId"));
            long days = r.num("DayCount", 0), target = r.num("JapaCount", 0);
            if (days <= 0 || target <= 0) throw new Fail("Please choose the days and the japa count");
            c = new Challenge();
            c.id = st.nextId(); c.owner = u.token; c.name = r.get("ChallengeName").trim(); c.mantra = m.id; c.days = (int) days; c.target = target;
            c.created = st.now();
            st.challenges.put(c.id, c);
        } else {
            c = challenge(r);
            User owner = st.users.get(c.owner);
            if (!c.members.containsKey(u.token) && owner != null)
                st.notify(owner, "DEEP_LINK", u.name() + " joined your challenge " + c.name, List.of(u.name(), c.name), u, "japa108://dashboard", null);
        }
        c.members.putIfAbsent(u.token, new long[]{st.now(), r.get("PreviousSession").equals("Y") ? 1 : 0});
        u.rev++;
        return ok(o("ChallengeId", c.id, "ChallengeName", c.name, "Message", "You joined " + c.name));
    }

    JsonObject challengeDetails(Req r) {
        User u = me(r);
        Challenge c = challenge(r);
        Mantra m = st.mantras.get(c.mantra);
        JsonObject d = challengeCard(r, u, c);
        JsonArray feed = new JsonArray();
        List<Session> ss = st.challengeSessions(c, u, c.members.get(u.token));
        for (int i = ss.size() - 1; i >= 0; i--) {
            Session x = ss.get(i);
            String text = "You chanted " + x.count + " japa";
            feed.add(o("DateCreated", Store.utc(x.end), "Duration", Store.durationText(x.dur), "HighlightText", List.of(String.valueOf(x.count)),
                    "JapaCount", String.valueOf(x.count), "MantraId", c.mantra, "Mantra", m == null ? "" : m.text, "MantraImage", r.media(m == null ? "" : m.image),
                    "MantraName", m == null ? "" : m.name, "Text", text));
        }
        d.addProperty("ProfileImage", r.media(u.image));
        d.addProperty("ShareText", "Join me in the challenge " + c.name + ": " + challengeText(c, m));
        d.addProperty("ChallengeImage", r.media("challenge" + c.id + ".png"));
        d.addProperty("Mantra", m == null ? "" : m.text);
        d.addProperty("MantraDescription", m == null ? "" : m.description);
        d.add("Feed", feed);
        return ok(d);
    }

    JsonObject friendChallenge(Req r) {
        User u = me(r);
        Challenge c = challenge(r);
        Mantra m = st.mantras.get(c.mantra);
        boolean before = false;
        for (Session x : st.done(u)) before |= x.mantra.equals(c.mantra) && x.challenge.isEmpty();
        return ok(o("ChallengeId", c.id, "ChallengeName", c.name, "ChallengeDescription", challengeText(c, m), "ShowPrevoiusSessionButton", yn(before),
                "ChallengeDetailImage", r.media("challenge" + c.id + ".png"), "DayCount", c.days, "JapaCount", c.target, "Mantra", m == null ? "" : m.text,
                "MantraDescription", m == null ? "" : m.description, "MantraId", c.mantra, "MantraName", m == null ? "" : m.name,
                "MantraImage", r.media(m == null ? "" : m.image), "IsJoinFlag", yn(c.members.containsKey(u.token))));
    }

    JsonObject deleteChallenge(Req r) {
        User u = me(r);
        Challenge c = challenge(r);
        if (c.members.remove(u.token) == null && !c.owner.equals(u.token)) throw new Fail("You have not joined this challenge");
        if (c.owner.equals(u.token) && c.members.isEmpty()) st.challenges.remove(c.id);
        u.rev++;
        return ok(o("Message", "You have left the challenge " + c.name));
    }

    // ---- rituals ----

    JsonObject ritualOf(Req r) {
        JsonObject rit = st.ritual(r.get("ListId"));
        if (rit == null) throw new Fail("Ritual not found");
        return rit;
    }

    JsonObject ritualList(Req r) {
        User u = me(r);
        JsonObject rit = ritualOf(r), bi = st.seed.getAsJsonObject("birthInfo");
        String id = Store.s(rit, "ListId");
        RitualRun run = u.rituals.get(id);
        JsonArray days = rit.getAsJsonArray("Days");
        int cur = run == null ? 0 : st.ritualDay(u, rit);
        List<JsonObject> items = new ArrayList<>();
        JsonArray today = new JsonArray();
        for (int i = 1; i <= days.size(); i++) {
            JsonObject d = days.get(i - 1).getAsJsonObject();
            Mantra m = st.mantras.get(Store.s(d, "MantraId"));
            JsonObject it = o("MantraId", m.id, "MantraName", m.name, "CompletedFlag", yn(run != null && run.done.containsKey(i)), "Description", Store.s(d, "Description"),
                    "DayNumber", String.valueOf(i), "Image", r.media(m.image));
            items.add(it);
            if (i == cur) { JsonObject t = it.deepCopy(); t.addProperty("Title", "Day " + i); today.add(t); }
        }
        JsonObject card = ritualCard(r, u, rit);
        List<JsonObject> pg = page(items, r, 20);
        return ok(o("count", String.valueOf(items.size()), "start", pg.isEmpty() ? "0" : "1", "end", String.valueOf(pg.size()),
                "ListDet", o("ListId", id, "BirthInfoFlag", yn(!needsBirth(u, rit)), "BirthInfoTitle", Store.s(bi, "BirthInfoTitle"),
                        "BirthInfoDesc", Store.s(bi, "BirthInfoDesc"), "ListName", Store.s(rit, "ListName"), "ProgressText", card.get("ProgressText"),
                        "ProgressPercentage", String.valueOf(card.get("ProgressPercentage").getAsInt()), "Description", Store.s(rit, "Description"),
                        "JoinFlag", yn(run != null), "FreeRitual", Store.s(rit, "FreeRitual"), "Image", r.media("ritual" + id + ".png"),
                        "BadgeImage", r.media("badge" + id + ".png"), "ListColor", Store.s(rit, "ListColor"), "ShareSubject", Store.s(rit, "ShareSubject"),
                        "ShareText", Store.s(rit, "ShareText")),
                "TodaySuggest", today, "Items", pg));
    }

    JsonObject joinRitual(Req r) {
        User u = me(r);
        JsonObject rit = ritualOf(r);
        if (!"Y".equals(Store.s(rit, "FreeRitual")) && !u.subscribed && !u.paid.contains("ISRitualPaid")) throw new Fail("This ritual needs a subscription");
        RitualRun run = u.rituals.computeIfAbsent(Store.s(rit, "ListId"), k -> new RitualRun());
        if (run.joined == 0) run.joined = st.now();
        u.rev++;
        return ok(o("Message", "You joined " + Store.s(rit, "ListName")));
    }

    JsonObject leaveRitual(Req r) {
        User u = me(r);
        JsonObject rit = ritualOf(r);
        if (u.rituals.remove(Store.s(rit, "ListId")) == null) throw new Fail("You have not joined this ritual");
        u.rev++;
        return ok(o("Message", "You left " + Store.s(rit, "ListName")));
    }

    JsonObject personalized(Req r) {
        User u = me(r);
        LocalDate date;
        try { date = LocalDate.parse(r.get("Date").trim()); } catch (RuntimeException e) { date = st.today(u); }
        JsonArray list = new JsonArray(), tpl = st.seed.getAsJsonArray("personalized");
        if (u.hasBirth()) {
            int k = Math.floorMod(date.getDayOfYear() + u.dob.hashCode(), tpl.size());
            for (int i = 0; i < 3; i++) {
                JsonObject t = tpl.get((k + i) % tpl.size()).getAsJsonObject();
                Mantra m = st.mantras.get(Store.s(t, "MantraId"));
                boolean done = false;
                for (Session x : st.done(u)) done |= x.mantra.equals(m.id) && Store.day(x.end, u.offset).equals(date);
                list.add(o("ColorCode", "FF9800", "CompletedFlag", yn(done), "DetailsFlag", "Y", "Id", String.valueOf(i + 1), "Image", r.media(m.image),
                        "MantraUrl", "japa108://mantradetail?MantraId=" + m.id, "Text", Store.s(t, "Text").replace("{mantra}", m.name)));
            }
        }
        return ok(o("BirthFlag", yn(u.hasBirth()), "PremiumFlag", yn(u.premium || u.subscribed), "Details", list));
    }

    JsonObject ritualDetails(Req r) {
        me(r);
        Mantra m = mantra(r, r.get("MantraId"));
        JsonObject c = st.seed.getAsJsonObject("ritualContent");
        JsonArray blocks = new JsonArray();
        int i = 0;
        String previous = "";
        for (JsonElement e : c.getAsJsonArray("RitualContent")) {
            JsonObject b = e.getAsJsonObject();
            // a list's items are numbered from 1 within each run of blocks of one type
            i = Store.s(b, "Type").equals(previous) ? i + 1 : 1;
            previous = Store.s(b, "Type");
            blocks.add(o("Caption", Store.s(b, "Caption").replace("{mantra}", m.name), "value_font_family", "", "Type", Store.s(b, "Type"),
                    "ButtonText", Store.s(b, "ButtonText"), "url", "", "ExternalFlag", "N", "Index", String.valueOf(i),
                    "ImagePath", b.has("ImagePath") ? r.media(Store.s(b, "ImagePath")) : ""));
        }
        return ok(o("Items", o("RitualTitle", Store.s(c, "RitualTitle").replace("{mantra}", m.name), "RitualContent", blocks)));
    }

    // ---- friends ----

    User other(Req r, String key) {
        User u = st.users.get(r.get(key));
        if (u == null) throw new Fail("User not found");
        return u;
    }

    JsonObject person(Req r, User me, User x) {
        return o("UserToken", x.token, "Name", x.name(), "ProfileImage", r.media(x.image), "JapaCount", String.valueOf(st.total(x)),
                "FriendsFlag", yn(me.friends.contains(x.token)), "FriendRequestFlag", st.requestFlag(me, x), "Counter", "");
    }

    JsonObject friendRequest(Req r) {
        User u = me(r), to = other(r, "ToUserToken");
        if (to == u) throw new Fail("You cannot add yourself");
        if (u.friends.contains(to.token)) throw new Fail("You are already friends");
        if (u.requestsIn.containsKey(to.token)) return acceptOrDeny(u, to, true);
        if (to.requestsIn.containsKey(u.token)) throw new Fail("Friend request already sent");
        to.requestsIn.put(u.token, st.now());
        st.notify(to, "FRIEND_REQUEST", u.name() + " sent you a friend request", List.of(u.name()), u, "", null);
        return ok(o("Message", "Friend request sent"));
    }

    JsonObject acceptOrDeny(User u, User from, boolean accept) {
        u.requestsIn.remove(from.token);
        u.notes.removeIf(n -> n.type.equals("FRIEND_REQUEST") && n.actor.equals(from.token));
        u.rev++;
        if (!accept) return ok(o("Message", "Friend request deleted"));
        u.friends.add(from.token); from.friends.add(u.token);
        st.notify(from, "FRIEND_ACCEPTED", u.name() + " accepted your friend request", List.of(u.name()), u, "", null);
        return ok(o("Message", "You are now friends with " + from.name()));
    }

    JsonObject acceptDeny(Req r) {
        User u = me(r), from = other(r, "ToUserToken");
        if (!u.requestsIn.containsKey(from.token)) throw new Fail("No friend request found");
        String f = r.get("AcceptFlag").toUpperCase(Locale.ROOT);
        return acceptOrDeny(u, from, f.equals("Y") || f.equals("R"));
    }

    JsonObject unfriend(Req r) {
        User u = me(r), x = other(r, "ToUserToken");
        if (!u.friends.remove(x.token)) throw new Fail("You are not friends");
        x.friends.remove(u.token);
        u.rev++; x.rev++;
        return ok(o("Message", "You are no longer friends with " + x.name()));
    }

    JsonArray requestsOf(Req r, User u, boolean full) {
        JsonArray a = new JsonArray();
        u.requestsIn.forEach((t, when) -> {
            User x = st.users.get(t);
            if (x == null) return;
            JsonObject p = o("UserToken", x.token, "Name", x.name(), "ProfileImage", r.media(x.image));
            if (full) {
                p.addProperty("UserName", x.name()); p.addProperty("UserImg", r.media(x.image)); p.addProperty("RequestId", x.token);
                p.addProperty("Counter", ""); p.addProperty("JapaCount", String.valueOf(st.total(x))); p.addProperty("DateCreated", Store.utc(when));
            }
            a.add(p);
        });
        return a;
    }

    JsonObject requestedFriends(Req r) { return ok(o("Items", requestsOf(r, me(r), true))); }

    JsonObject searchUser(Req r) {
        User u = me(r);
        String kw = r.get("Keyword").trim().toLowerCase(Locale.ROOT);
        List<User> all = new ArrayList<>();
        for (User x : st.users.values()) if (x != u && (x.name() + " " + x.last + " " + x.email).toLowerCase(Locale.ROOT).contains(kw)) all.add(x);
        JsonArray a = new JsonArray();
        for (User x : page(all, r, 20)) a.add(person(r, u, x));
        return ok(o("Items", a));
    }

    JsonObject friendsList(Req r) {
        User u = me(r);
        String kw = r.get("Keyword").trim().toLowerCase(Locale.ROOT);
        List<User> all = new ArrayList<>();
        for (String t : u.friends) { User x = st.users.get(t); if (x != null && x.name().toLowerCase(Locale.ROOT).contains(kw)) all.add(x); }
        JsonArray a = new JsonArray();
        for (User x : page(all, r, 15)) a.add(person(r, u, x));
        JsonObject d = o("FacebookConnectFlag", yn(!u.fbId.isEmpty()), "TotalRequestedFriends", String.valueOf(u.requestsIn.size()),
                "RequestedFriends", requestsOf(r, u, false), "Items", a);
        return ok(d);
    }

    // ---- feed ----

    Store.Feed feedItem(Req r) {
        for (Store.Feed f : st.feed) if (f.id.equals(r.get("FeedId"))) { if (st.canSee(me(r), f)) return f; break; }
        throw new Fail("This post is no longer available");
    }

    JsonObject feedJson(Req r, User me, Store.Feed f) {
        User o = st.users.get(f.owner);
        JsonObject d = o("Id", "", "Title", "", "ListColor", "", "ListName", "", "Image", "", "SubTitle", "", "MantraFeedType", "");
        for (Map.Entry<String, JsonElement> e : f.detail.entrySet()) d.add(e.getKey(), e.getValue());
        d.addProperty("Image", r.media(Store.s(d, "Image")));
        JsonObject rit = f.listId.isEmpty() ? null : st.ritual(f.listId);
        return o("Name", o.name(), "DateCreated", Store.utc(f.date), "FeedType", f.type, "Duration", f.duration, "FeedUserToken", o.token, "FeedId", f.id,
                "LikeFlag", yn(f.likes.contains(me.token)), "LikeCount", String.valueOf(f.likes.size()), "CommentsCount", String.valueOf(f.comments.size()),
                "Text", f.text, "ProfileImage", r.media(o.image), "Details", List.of(d), "FeedImage", "", "Link", "", "BadgeName", f.type.equals("TROPHY") ? Store.s(d, "Title") : "",
                "HighlightText", f.highlights, "FreeRitual", rit == null ? "" : Store.s(rit, "FreeRitual"), "ListId", f.listId, "Header", "", "Counter", "", "DateString", "");
    }

    JsonObject feedList(Req r) {
        User u = me(r);
        String type = r.get("ListType").toUpperCase(Locale.ROOT);
        List<Store.Feed> all = new ArrayList<>();
        for (int i = st.feed.size() - 1; i >= 0; i--) {
            Store.Feed f = st.feed.get(i);
            boolean mine = f.owner.equals(u.token);
            if (type.equals("ME") ? mine : type.equals("FRIENDS") ? u.friends.contains(f.owner) && st.canSee(u, f) : st.canSee(u, f)) all.add(f);
        }
        JsonArray a = new JsonArray();
        List<Store.Feed> pg = page(all, r, 20);
        for (Store.Feed f : pg) a.add(feedJson(r, u, f));
        long start = pg.isEmpty() ? 0 : all.indexOf(pg.get(0)) + 1;
        return ok(o("count", String.valueOf(all.size()), "start", String.valueOf(start), "end", String.valueOf(start == 0 ? 0 : start + pg.size() - 1), "Items", a));
    }

    static String communityLink(Store.Feed f) { return "japa108://communitydetail?communityId=" + f.id + "&communityFlag=" + f.type; }

    JsonObject like(Req r) {
        User u = me(r);
        Store.Feed f = feedItem(r);
        boolean liked = f.likes.remove(u.token);
        if (!liked) {
            f.likes.add(u.token);
            st.notify(st.users.get(f.owner), "DEEP_LINK", u.name() + " liked your post", List.of(u.name()), u, communityLink(f), null);
        }
        return ok(o("LikeCount", String.valueOf(f.likes.size()), "LikeFlag", yn(!liked), "Message", liked ? "Like removed" : "Liked"));
    }

    JsonObject commentJson(Req r, Store.Feed f, Store.Comment c) {
        User x = st.users.get(c.user);
        return o("Id", c.id, "FeedType", f.type, "Token", c.user, "Name", x == null ? "" : x.name(), "Comments", c.text, "DateCreated", Store.utc(c.date),
                "ProfileImage", r.media(x == null ? "" : x.image));
    }

    JsonObject comments(Req r) {
        User u = me(r);
        Store.Feed f = feedItem(r);
        List<Store.Comment> all = new ArrayList<>(f.comments);
        Collections.reverse(all);
        JsonArray a = new JsonArray();
        List<Store.Comment> pg = page(all, r, 20);
        for (Store.Comment c : pg) a.add(commentJson(r, f, c));
        long start = pg.isEmpty() ? 0 : all.indexOf(pg.get(0)) + 1;
        return ok(o("count", String.valueOf(all.size()), "start", String.valueOf(start), "end", String.valueOf(start == 0 ? 0 : start + pg.size() - 1),
                "Items", a, "FeedDetails", List.of(feedJson(r, u, f))));
    }

    /** The app sends comments Java-escaped (\n, \\uXXXX); store the plain text. */
    static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 >= s.length()) { b.append(c); continue; }
            char n = s.charAt(++i);
            if (n == 'u' && i + 4 < s.length()) {
                try { b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; continue; } catch (NumberFormatException e) { b.append("\\u"); continue; }
            }
            b.append(switch (n) { case 'n' -> '\n'; case 't' -> '\t'; case 'r' -> '\r'; default -> n; });
        }
        return b.toString();
    }

    JsonObject addComment(Req r) {
        User u = me(r);
        Store.Feed f = feedItem(r);
        String text = unescape(r.get("Comments")).trim();
        if (text.isEmpty()) throw new Fail("Please write a comment");
        Store.Comment c = new Store.Comment();
        c.id = st.nextId(); c.user = u.token; c.text = text; c.date = st.now();
        f.comments.add(c);
        st.notify(st.users.get(f.owner), "DEEP_LINK", u.name() + " commented on your post", List.of(u.name()), u, communityLink(f), null);
        return ok(o("Items", commentJson(r, f, c), "CommentsCount", String.valueOf(f.comments.size()), "Message", "Comment added"));
    }

    JsonObject removeComment(Req r) {
        User u = me(r);
        Store.Feed f = feedItem(r);
        Store.Comment c = f.comments.stream().filter(x -> x.id.equals(r.get("CommentId"))).findFirst().orElseThrow(() -> new Fail("Comment not found"));
        if (!c.user.equals(u.token)) throw new Fail("You can only delete your own comments");
        f.comments.remove(c);
        JsonObject res = ok(o("Message", "Comment deleted", "Count", f.comments.size()));
        res.addProperty("Count", f.comments.size());
        return res;
    }

    JsonObject removeFeed(Req r) {
        User u = me(r);
        Store.Feed f = feedItem(r);
        if (!f.owner.equals(u.token)) throw new Fail("You can only delete your own posts");
        st.feed.remove(f);
        return ok(o("Message", "Post deleted"));
    }

    JsonObject notifications(Req r) {
        User u = me(r);
        List<Store.Note> pg = page(u.notes, r, 20);
        JsonArray a = new JsonArray();
        for (Store.Note n : pg) {
            User x = st.users.get(n.actor);
            a.add(o("Id", n.id, "Message", n.message, "DateCreated", Store.utc(n.date), "Type", n.type, "UserToken", n.actor, "RefValue", n.ref,
                    "HighlightText", n.highlights, "FeedImage", x == null ? r.media("notification.png") : r.media(x.image),
                    "FeedName", x == null ? "Japa" : x.name(), "FeedDetails", n.details));
            n.read = true;
        }
        if (!pg.isEmpty()) u.rev++;
        boolean first = r.num("Page", 1) <= 1;
        long start = pg.isEmpty() ? 0 : u.notes.indexOf(pg.get(0)) + 1;
        return ok(o("count", String.valueOf(u.notes.size()), "start", String.valueOf(start), "end", String.valueOf(start == 0 ? 0 : start + pg.size() - 1),
                "ImageUrl", r.media(u.image), "TotalRequestedFriends", String.valueOf(u.requestsIn.size()),
                "RequestedFriends", first ? requestsOf(r, u, true) : new JsonArray(), "Items", a));
    }

    JsonObject leaderboard(Req r) {
        User u = me(r);
        List<User> all = new ArrayList<>();
        for (User x : st.users.values()) if (x == u || u.friends.contains(x.token) || !x.privacy.equals("ME") && !x.privacy.equals("FRIENDS")) all.add(x);
        // the weekly leaderboard: japa of sessions ended since Monday 00:00 of the caller's local week
        long since = st.today(u).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay().toEpochSecond(ZoneOffset.ofTotalSeconds(u.offset));
        Map<String, Long> totals = new HashMap<>();
        for (User x : all) { long t = 0; for (Session s : st.done(x)) if (s.end >= since) t += s.count; totals.put(x.token, t); }
        all.removeIf(x -> x != u && totals.get(x.token) == 0);
        all.sort((a, b) -> Long.compare(totals.get(b.token), totals.get(a.token)));
        JsonArray a = new JsonArray();
        for (User x : all.subList(0, Math.min(50, all.size())))
            a.add(o("UserToken", x.token, "Name", x.name(), "Counter", String.valueOf(a.size() + 1), "ProfileImage", r.media(x.image), "TotalJapaCount", String.valueOf(totals.get(x.token))));
        return ok(o("Items", a));
    }

    // ---- statistics: newest period first, with empty periods back to the first session ----

    JsonObject stats(Req r, String kind) {
        User u = me(r);
        TreeMap<LocalDate, long[]> days = st.days(u);
        TreeMap<LocalDate, long[]> per = new TreeMap<>();
        LocalDate today = st.today(u);
        Function<LocalDate, LocalDate> key = kind.equals("D") ? d -> d : kind.equals("W") ? d -> d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)) : d -> d.withDayOfMonth(1);
        if (!days.isEmpty()) {
            LocalDate from = key.apply(days.firstKey()), to = key.apply(today.isAfter(days.lastKey()) ? today : days.lastKey());
            for (LocalDate d = from; !d.isAfter(to); d = kind.equals("D") ? d.plusDays(1) : kind.equals("W") ? d.plusWeeks(1) : d.plusMonths(1)) per.put(d, new long[3]);
            days.forEach((d, v) -> { long[] p = per.get(key.apply(d)); p[0] += v[0]; p[1] += v[1]; p[2] += v[2]; });
        }
        List<LocalDate> keys = new ArrayList<>(per.descendingKeySet());
        JsonArray timeline = new JsonArray();
        for (LocalDate d : page(keys, r, 20)) {
            long c = per.get(d)[0];
            JsonObject t = o("StartDate", d.toString(), "Count", String.valueOf(c), "IntCount", c);
            switch (kind) {
                case "D" -> { t.addProperty("BarXNames", ""); t.addProperty("WeekStartName", ""); t.addProperty("WeekEndName", ""); }
                case "W" -> { t.addProperty("EndDate", d.plusDays(6).toString()); t.addProperty("BarXNames", ""); t.addProperty("StartMonthName", d.format(MON)); t.addProperty("EndMonthName", d.plusDays(6).format(MON)); }
                default -> { t.addProperty("MonthName", d.format(MON)); t.addProperty("YearName", String.valueOf(d.getYear())); }
            }
            timeline.add(t);
        }
        List<LocalDate> best = new ArrayList<>(per.keySet());
        best.sort((a, b) -> per.get(b)[0] != per.get(a)[0] ? Long.compare(per.get(b)[0], per.get(a)[0]) : b.compareTo(a));
        long total = st.total(u), periods = Math.max(1, per.size());
        JsonObject sd;
        if (kind.equals("D")) {
            long longest = 0;
            for (Session x : st.done(u)) longest = Math.max(longest, x.dur);
            JsonArray top = new JsonArray();
            for (LocalDate d : best.subList(0, Math.min(3, best.size()))) if (per.get(d)[0] > 0) top.add(o("Date", d.toString(), "TotalCount", String.valueOf(per.get(d)[0])));
            LocalDate b = best.isEmpty() ? today : best.get(0);
            sd = o("BestDaySoFar", b.toString(), "BestDayCount", String.valueOf(best.isEmpty() ? 0 : per.get(b)[0]), "AvgDay", String.valueOf(total / periods),
                    "LongestSession", Store.durationText(longest), "TopDays", top);
        } else if (kind.equals("W")) {
            JsonArray top = new JsonArray();
            for (LocalDate d : best.subList(0, Math.min(3, best.size())))
                if (per.get(d)[0] > 0) top.add(o("StartDate", d.toString(), "EndDate", d.plusDays(6).toString(), "Count", String.valueOf(per.get(d)[0]), "IntCount", per.get(d)[0]));
            LocalDate b = best.isEmpty() ? today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)) : best.get(0);
            sd = o("BestWeekStartDate", b.toString(), "BestWeekEndDate", b.plusDays(6).toString(), "BestWeekTotalCount", String.valueOf(best.isEmpty() ? 0 : per.get(b)[0]),
                    "AvgCountWeek", String.valueOf(total / periods), "AvgDurationWeek", st.minutes(u) / periods + " mins", "TopWeeks", top);
        } else {
            JsonArray top = new JsonArray(), list = new JsonArray();
            st.mantraTotals(u).forEach((id, v) -> {
                Mantra m = st.mantras.get(id);
                String name = m == null ? "Deleted mantra" : m.name;
                if (top.size() < 3) top.add(o("MantraName", name, "MantraId", id, "Image", r.media(m == null ? "" : m.image), "MantraMins", String.valueOf(v[1] / 60), "MantraCount", String.valueOf(v[0])));
                list.add(o("MantraName", name, "MantraId", id, "MantraMins", String.valueOf(v[1] / 60), "MantraCount", String.valueOf(v[0])));
            });
            sd = o("TotalJapaCount", String.valueOf(total), "CurrentStreak", String.valueOf(st.currentStreak(u)), "HighestStreak", String.valueOf(st.highestStreak(u)),
                    "TotalMinutes", String.valueOf(st.minutes(u)), "Mantras", top);
            return ok(o("Timeline", timeline, "StatsDetails", List.of(sd), "MantraList", list));
        }
        return ok(o("Timeline", timeline, "StatsDetails", List.of(sd)));
    }

    // ---- awards ----

    JsonObject awards(Req r) {
        User u = me(r);
        JsonArray a = new JsonArray();
        JsonArray all = st.seed.getAsJsonArray("awards");
        for (JsonElement e : all) {
            JsonObject x = e.getAsJsonObject();
            Store.Won w = u.awards.get(Store.s(x, "Id"));
            a.add(o("Id", Store.s(x, "Id"), "AwardName", Store.s(x, "AwardName"), "CountTimesTxt", w == null ? "Locked" : w.times + (w.times == 1 ? " time" : " times"),
                    "Image", r.media(w == null ? "award_locked.png" : "award" + Store.s(x, "Id") + ".png")));
        }
        return ok(o("Items", a, "UnlockText", u.awards.size() + " of " + all.size() + " awards unlocked",
                "UnlockDescription", Store.s(seedObj("awardTexts"), "UnlockDescription"), "HelpLink", r.media(Store.s(st.seed, "helpLink"))));
    }

    JsonObject awardDetails(Req r) {
        User u = me(r);
        for (JsonElement e : st.seed.getAsJsonArray("awards")) {
            JsonObject x = e.getAsJsonObject();
            if (!Store.s(x, "Id").equals(r.get("AwardId"))) continue;
            Store.Won w = u.awards.get(Store.s(x, "Id"));
            String when = w == null ? "" : LocalDateTime.ofEpochSecond(w.first + u.offset, 0, ZoneOffset.UTC).format(DATE_TXT);
            return ok(o("Items", List.of(o("Id", Store.s(x, "Id"), "AwardName", Store.s(x, "AwardName"), "UnlockedFlag", yn(w != null), "Description", Store.s(x, "Description"),
                    "UnlockDateTime", w == null ? "" : Store.utc(w.first), "UnlockText", w == null ? "Not unlocked yet" : "Unlocked on " + when,
                    "Image", r.media(w == null ? "award_locked.png" : "award" + Store.s(x, "Id") + ".png"), "HighlightText", new JsonArray(),
                    "ShareSubject", Store.s(x, "AwardName"), "ShareText", "I unlocked the award " + Store.s(x, "AwardName")))));
        }
        throw new Fail("Award not found");
    }

    // ---- paying: purchases are recorded but unlock nothing (only test code marks a user paid, through Store) ----

    static final String[] PAID = {"ISAddManualSessionPaid", "ISRoutinePaid", "ISOfflinePaid", "ISCollectionPaid", "ISRitualSuggestPaid", "ISChallengesPaid",
            "ISRitualPaid", "ISAudioPaid", "ISDailyMantraPaid", "ISBirthChartMantraPaid", "ISAddMantraPaid"};

    JsonObject unlocked(Req r) {
        User u = me(r);
        JsonObject d = o("SubscriptionStatus", u.subscribed ? u.subStatus : "", "SixMonthFlag", "N", "HideAskQuestionLandingPage", "N",
                "PremiumFlag", yn(u.premium || u.subscribed), "SubscriptionFlag", yn(u.subscribed), "SubscriptionEndDate", "");
        for (String k : PAID) d.addProperty(k, u.subscribed || u.paid.contains(k) ? "N" : "Y");
        return ok(d);
    }

    JsonObject purchase(Req r) {
        User u = me(r);
        u.purchases.add(Map.of("PurchaseId", r.get("PurchaseId"), "OrderId", r.get("OrderId"), "PurchaseToken", r.get("PurchaseToken")));
        return ok(o("Message", "Your purchase has been recorded", "SubscriptionFlag", yn(u.subscribed), "SubscriptionStaus", u.subscribed ? u.subStatus : "",
                "SubscriptionUserToken", "", "ProductExistFlag", "N", "PurchaseId", r.get("PurchaseId"), "ExpiredDateTime", ""));
    }

    static String signName(String key) { return key.charAt(0) + key.substring(1).toLowerCase(Locale.ROOT); }

    JsonObject reportProduct(Req r) {
        User u = me(r);
        JsonObject rep = st.seed.getAsJsonObject("report");
        JsonArray signs = new JsonArray(), previous = new JsonArray(), popups = rep.getAsJsonArray("ReportPopUpContent").deepCopy();
        for (JsonElement e : rep.getAsJsonArray("Signs")) {
            String k = e.getAsString();
            JsonObject s = o("SelectedFlag", yn(u.signs.contains(k)), "Type", Store.s(rep, "ReportType"), "SignKey", k, "SignName", signName(k), "Image", r.media("sign" + k + ".png"));
            signs.add(s);
            if (u.signs.contains(k)) previous.add(s);
        }
        for (JsonElement p : popups) for (JsonElement i : p.getAsJsonObject().getAsJsonArray("Items"))
            i.getAsJsonObject().addProperty("ImageUrl", r.media(Store.s(i.getAsJsonObject(), "ImageUrl")));
        return ok(o("Items", o("Description", Store.s(rep, "Description"), "Title", Store.s(rep, "Title"), "SubTitle", Store.s(rep, "SubTitle"),
                "ReportDescription", Store.s(rep, "ReportDescription"), "PreviousPurchaseTitle", Store.s(rep, "PreviousPurchaseTitle"),
                "PurchasedCount", String.valueOf(u.reports), "SelectedCount", String.valueOf(u.signs.size()), "ProductDetails", rep.get("ProductDetails"),
                "ProfileSignDetails", rep.get("ProfileSignDetails"), "PurchasePopUpContent", rep.get("PurchasePopUpContent"), "ReportPopUpContent", popups,
                "SignList", signs, "PreviousPurchases", previous)));
    }

    JsonObject selectSign(Req r) {
        User u = me(r);
        List<String> keys = new ArrayList<>();
        for (JsonElement e : jsonArray(r.get("SignKey"))) keys.add(any(e, "Sign").toUpperCase(Locale.ROOT));
        for (String k : keys) {
            if (u.signs.contains(k)) continue;
            boolean known = false;
            for (JsonElement e : st.seed.getAsJsonObject("report").getAsJsonArray("Signs")) known |= e.getAsString().equals(k);
            if (!known) throw new Fail("Unknown sign " + k);
            if (u.signs.size() >= u.reports) throw new Fail("Please buy a report first");
            u.signs.add(k);
        }
        return ok(o("Message", "Your report is ready"));
    }

    JsonObject report(Req r) {
        User u = me(r);
        JsonObject rep = st.seed.getAsJsonObject("report");
        String k = r.get("SignKey").trim().toUpperCase(Locale.ROOT);
        JsonArray header = new JsonArray(), items = new JsonArray();
        if (u.signs.contains(k)) {
            JsonArray readings = rep.getAsJsonArray("Readings");
            int m = 0;
            for (JsonElement month : rep.getAsJsonArray("Months")) {
                header.add(month.getAsString());
                JsonArray areas = new JsonArray();
                int a = 0;
                for (JsonElement e : rep.getAsJsonArray("Areas")) {
                    JsonObject ar = e.getAsJsonObject();
                    String reading = readings.get(Math.floorMod(k.hashCode() + 7 * m + 3 * a++, readings.size())).getAsString();
                    areas.add(o("ColourCode", Store.s(ar, "ColourCode"), "Title", Store.s(ar, "Title"), "SubTitle", signName(k) + ": " + reading));
                }
                items.add(o("Type", "BOX", "Title", month.getAsString() + " 2025", "SubTitle", "Your month ahead", "SignTitle", signName(k), "SignSubTitle", "2025",
                        "SignImage", r.media("sign" + k + ".png"), "Items", areas));
                m++;
            }
        }
        return ok(o("Title", Store.s(rep, "Title") + (k.isEmpty() ? "" : " — " + signName(k)), "Header", header, "Items", items));
    }
}
