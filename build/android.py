#!/usr/bin/env python3
"""The Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. Copies src/main/java to target/app-src, less the files named in build/out-of-build.txt.
2. Unpacks each AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs into target/test-classes).
3. Compiles src/main/res with the AARs' res/ through Debian's aapt v1 into target/resources.ap_ and R.txt, and
   writes the R classes (the app's, and one per library package extending it) to target/r-src.
4. Writes com/android/tools/test_config.properties for Robolectric, and the TLS key of the backend replacement.
"""
import os, re, shutil, subprocess, sys, zipfile

target, repo, android_all = sys.argv[1], sys.argv[2], sys.argv[3]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PKG = "com.zalmenex.japa"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def sync_sources():
    out = set()
    for line in open(os.path.join(root, "build/out-of-build.txt")):
        line = line.split("#")[0].strip()
        if line:
            out.add(line)
    src, dst = os.path.join(root, "src/main/java"), os.path.join(target, "app-src")
    keep = set()
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel in out:
                continue
            keep.add(rel)
            s, t = os.path.join(src, rel), os.path.join(dst, rel)
            if not os.path.exists(t) or open(s, "rb").read() != open(t, "rb").read():
                os.makedirs(os.path.dirname(t), exist_ok=True)
                shutil.copyfile(s, t)
    for d, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), dst)
            if rel not in keep:
                os.remove(os.path.join(d, f))


def aar_list(name):
    p = os.path.join(target, name)
    text = open(p).read().strip() if os.path.exists(p) else ""
    return [a for a in text.split(os.pathsep) if a.endswith(".aar")]


def extract_jar(z, out):
    """Classes, Kotlin module files (top-level functions are found through them) and merged service files."""
    for n in z.namelist():
        if n.startswith("META-INF/services/") and not n.endswith("/"):
            p = os.path.join(out, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            old = open(p).read().splitlines() if os.path.exists(p) else []
            new = [l for l in z.read(n).decode().splitlines() if l not in old]
            open(p, "w").write("\n".join(old + new) + "\n")
        elif not n.startswith("META-INF/") or n.endswith(".kotlin_module"):
            z.extract(n, out)


def unpack_aars():
    main = aar_list("aars.txt")
    test = [a for a in aar_list("test-aars.txt") if a not in main]
    unpacked = []
    for aar, classes in [(a, "classes") for a in main] + [(a, "test-classes") for a in test]:
        name = os.path.basename(aar)[:-4]
        d = os.path.join(target, "aar", name)
        if not os.path.exists(os.path.join(d, ".done")):
            shutil.rmtree(d, ignore_errors=True)
            zipfile.ZipFile(aar).extractall(d)
            open(os.path.join(d, ".done"), "w").close()
        stamp = os.path.join(target, classes, ".aar-meta-" + name)
        if not os.path.exists(stamp):
            jars = [os.path.join(d, "classes.jar")]
            libs = os.path.join(d, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for j in jars:
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        extract_jar(z, os.path.join(target, classes))
            open(stamp, "w").close()
        if classes == "classes":
            unpacked.append(d)
    return unpacked


def aar_package(d):
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read())
    return m.group(1)


# Rewrites of the libraries' resources that aapt v1 cannot read as shipped (copies only).
def rewrite_values(text, macros):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", r'<item type="dimen" name="\1">\2</item>', text)

    def styleable(m):
        seen, out = set(), []
        for a in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", m.group(2), flags=re.S):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name not in seen:
                seen.add(name)
                out.append('<attr name="%s"/>' % name if name.startswith("android:") else a.group(0))
        return m.group(1) + "\n".join(out) + "</declare-styleable>"
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
    return text


def copy_library_res(dirs):
    out = []
    macros = {}
    for d in dirs:
        for f in glob_values(d):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                macros[m.group(1)] = m.group(2).strip()
    for d in dirs:
        res = os.path.join(d, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        dst = os.path.join(target, "aar-res", os.path.basename(d))
        if not os.path.exists(dst + ".done"):
            shutil.rmtree(dst, ignore_errors=True)
            shutil.copytree(res, dst)
            for sub, _, files in os.walk(dst):
                for f in files:
                    if not f.endswith(".xml"):
                        continue
                    p = os.path.join(sub, f)
                    text = open(p, encoding="utf-8").read()
                    if os.path.basename(sub).startswith("values"):
                        new = rewrite_values(text, macros)
                    else:
                        new = re.sub(r"@id/", "@+id/", text)
                        new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
                    if new != text:
                        open(p, "w", encoding="utf-8").write(new)
            open(dst + ".done", "w").close()
        out.append(dst)
    return out


def glob_values(d):
    res = os.path.join(d, "res")
    if not os.path.isdir(res):
        return []
    return [os.path.join(res, v, f) for v in os.listdir(res) if v.startswith("values") for f in os.listdir(os.path.join(res, v))]


# Attributes and colours newer than the API 29 framework-res.apk that library code reads through R:
# a small package named android gives aapt their real ids (read from the android-all jar).
NEWER_ANDROID = {"attr": ["lStar"], "color": []}


def newer_android_package(lib_res):
    for r in lib_res:
        for d, _, files in os.walk(r):
            for f in files:
                if f.endswith(".xml"):
                    NEWER_ANDROID["color"] += re.findall(r"@android:color/(system_\w+)", open(os.path.join(d, f), encoding="utf-8").read())
    NEWER_ANDROID["color"] = sorted(set(NEWER_ANDROID["color"]))
    apk = os.path.join(target, "android-newer.apk")
    if os.path.exists(apk):
        return apk
    jar = os.path.join(repo, "org/robolectric/android-all", android_all, "android-all-%s.jar" % android_all)
    work = os.path.join(target, "android-newer")
    vals = os.path.join(work, "res/values")
    os.makedirs(vals, exist_ok=True)
    decl, public = [], []
    for kind, names in NEWER_ANDROID.items():
        if not names:
            continue
        out = subprocess.run(["javap", "-cp", jar, "-constants", "android.R$" + kind], capture_output=True, text=True).stdout
        for n in names:
            m = re.search(r"int %s = (-?\d+);" % n, out)
            if m:
                decl.append('<attr name="%s" format="float|integer|string"/>' % n if kind == "attr" else '<color name="%s">#000000</color>' % n)
                public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, n, int(m.group(1)) & 0xffffffff))
    open(os.path.join(vals, "values.xml"), "w").write("<resources>%s</resources>" % "".join(decl))
    open(os.path.join(vals, "public.xml"), "w").write("<resources>%s</resources>" % "".join(public))
    open(os.path.join(work, "AndroidManifest.xml"), "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(work, "AndroidManifest.xml"), "-S", os.path.join(work, "res"),
                    "-I", FRAMEWORK, "-F", apk], check=True, capture_output=True)
    return apk


def compile_resources(aar_dirs):
    manifest = os.path.join(root, "src/main/AndroidManifest.xml")
    app_res = os.path.join(root, "src/main/res")
    assets = os.path.join(root, "src/main/assets")
    if not os.path.exists(manifest):  # until the manifest is written
        os.makedirs(os.path.join(target, "temp-manifest"), exist_ok=True)
        manifest = os.path.join(target, "temp-manifest/AndroidManifest.xml")
        open(manifest, "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="%s"><uses-sdk android:minSdkVersion="22"/></manifest>' % PKG)
    # dependents before their dependencies: the broadest libraries first
    order = ["material", "appcompat", "facebook", "play-services", "firebase", "navigation", "constraintlayout", "fragment", "activity"]
    aar_dirs = sorted(aar_dirs, key=lambda d: next((i for i, o in enumerate(order) if os.path.basename(d).startswith(o)), len(order)))
    lib_res = copy_library_res(aar_dirs)
    gen = os.path.join(target, "aapt")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", FRAMEWORK, "-I", newer_android_package(lib_res), "-J", gen, "--output-text-symbols", gen,
           "-F", os.path.join(target, "resources.ap_"), "--custom-package", PKG]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for r in lib_res:
        cmd += ["-S", r]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit("aapt failed")
    write_r(os.path.join(gen, "R.txt"), sorted({aar_package(d) for d in aar_dirs} - {PKG}))
    return manifest, assets


def write_r(rtxt, packages):
    types = {}
    for line in open(rtxt):
        parts = line.split(None, 3)
        if len(parts) == 4:
            types.setdefault(parts[1], []).append((parts[0], parts[2], parts[3].strip()))
    out = os.path.join(target, "r-src")
    shutil.rmtree(out, ignore_errors=True)
    d = os.path.join(out, *PKG.split("."))
    os.makedirs(d)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write("package %s;\n\npublic class R {\n" % PKG)
        for t, entries in sorted(types.items()):
            f.write("  public static class %s {\n" % t)
            for kind, name, value in entries:
                f.write("    public static %s %s = %s;\n" % (kind, name, value.replace("{ ", "{").replace(" }", "}")))
            f.write("  }\n")
        f.write("}\n")
    for pkg in packages:
        d = os.path.join(out, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, "R.java"), "w") as f:
            f.write("package %s;\n\npublic final class R {\n" % pkg)
            for t in sorted(types):
                f.write("  public static final class %s extends %s.R.%s {}\n" % (t, PKG, t))
            f.write("}\n")


def test_config(manifest, assets):
    d = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n"
                % (manifest, os.path.join(target, "resources.ap_"), assets, PKG))


def tls_key():
    """The self-signed key of the backend replacement: its key store, and the trust store of the app under test."""
    store = os.path.join(target, "stub-tls.p12")
    if os.path.exists(store):
        return
    hosts = [l.split()[1:] for l in open(os.path.join(root, "build/hosts")) if l.strip() and not l.startswith("#")]
    san = ",".join("dns:" + h for hs in hosts for h in hs)
    subprocess.run(["keytool", "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=backend replacement", "-ext", "SAN=" + san, "-storetype", "PKCS12",
                    "-keystore", store, "-storepass", "japastub", "-keypass", "japastub"], check=True, capture_output=True)


sync_sources()
aars = unpack_aars()
manifest, assets = compile_resources(aars)
test_config(manifest, assets)
tls_key()
