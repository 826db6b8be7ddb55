#!/usr/bin/env python3
"""Build step (run by the pom at generate-sources): unpacks the Android libraries (aar) that
maven-dependency-plugin copied into target/aars, puts their classes on the class path, makes their
res readable by Debian's aapt (v1), runs aapt over the app's res and theirs to make R classes and
the resource apk, and writes Robolectric's test_config.properties.

usage: aars.py TARGET_DIR FRAMEWORK_RES_APK
"""
import os, re, shutil, subprocess, sys, zipfile

target, framework = os.path.abspath(sys.argv[1]), sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
app_res = os.path.join(root, "src/main/res")
lib_res_dir = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources/r")
APP_PACKAGE = "com.peltanix.zdap"


def unpack_jar(data, dest):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith(".class") and not name.startswith("META-INF/"):
                jar.extract(name, dest)


def fix_values(text):
    """aapt v1 does not take some aapt2 forms."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr( format="[^"]*")? name="(android:[^"]+)"( format="[^"]*")?', r'<attr name="\2"', text)
    for name in re.findall(r'<dimen name="([^"]+)">[-0-9.]+%</dimen>', text):
        text = text.replace('@dimen/%s<' % name, '@fraction/%s<' % name)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    return text


def copy_res(zf, prefix, dest):
    for name in zf.namelist():
        if not name.startswith("res/") or name.endswith("/"):
            continue
        folder = name.split("/")[1]
        api = re.search(r"-v(\d+)$", folder)
        if api and int(api.group(1)) >= 30:
            continue
        out = os.path.join(dest, name)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        data = zf.read(name)
        if name.endswith(".xml"):
            text = data.decode("utf-8")
            if folder.startswith("values"):
                text = fix_values(text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            data = text.encode("utf-8")
        with open(out, "wb") as f:
            f.write(data)


packages = []
shutil.rmtree(lib_res_dir, ignore_errors=True)
for scope, classes in (("main", "classes"), ("test", "test-classes")):
    folder = os.path.join(target, "aars", scope)
    if not os.path.isdir(folder):
        continue
    for aar in sorted(os.listdir(folder)):
        with zipfile.ZipFile(os.path.join(folder, aar)) as zf:
            names = zf.namelist()
            for name in names:
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    unpack_jar(zf.open(name), os.path.join(target, classes))
            if scope != "main":
                continue
            package = re.search(r'package="([^"]+)"', zf.read("AndroidManifest.xml").decode("utf-8")).group(1)
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                copy_res(zf, aar, os.path.join(lib_res_dir, aar[:-4]))
                packages.append(package)

if not os.path.isfile(manifest):
    sys.exit(0)
os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", framework,
       "-S", app_res]
for lib in sorted(os.listdir(lib_res_dir)):
    cmd += ["-S", os.path.join(lib_res_dir, lib, "res")]
cmd += ["-J", gen, "-F", os.path.join(target, "zdap.ap_")]
result = subprocess.run(cmd, capture_output=True, text=True)
if result.returncode != 0:
    sys.stderr.write(result.stdout + result.stderr)
    sys.exit(result.returncode)

# one R class for the app and one, with the same ids, for each library package
r_path = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
with open(r_path, encoding="utf-8") as f:
    r_java = re.sub(r"/\*.*?\*/", "", f.read(), flags=re.S)
r_java = "\n".join(l for l in r_java.splitlines() if l.strip() and not l.strip().startswith("//")) + "\n"
with open(r_path, "w", encoding="utf-8") as f:
    f.write(r_java)
for package in set(packages) - {APP_PACKAGE}:
    out = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write(r_java.replace("package %s;" % APP_PACKAGE, "package %s;" % package, 1))

# Robolectric finds the app's manifest and resources through this file (absolute paths)
config = os.path.join(target, "test-classes/com/android/tools/test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
            % (manifest, os.path.join(target, "zdap.ap_"), APP_PACKAGE))
