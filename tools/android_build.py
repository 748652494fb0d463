#!/usr/bin/env python3
"""Android build step for Maven (generate-sources).

Maven puts no AAR on a class path and has no resource compiler, so this step:
- unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar (and libs/*.jar)
  into target/classes, or into target/test-classes for test-scope AARs;
- rewrites the two spellings in the AARs' res/values that aapt v1 rejects (unpacked copies only);
- runs Debian's aapt once to make every R class and the resource package (with the assets) that
  Robolectric loads;
- writes com/android/tools/test_config.properties, by which Robolectric finds the app.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')


def unpack_jar(data, dest):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith('.class') and not name.startswith('META-INF/'):
                jar.extract(name, dest)


def fix_values(res):
    for root, _, files in os.walk(res):
        if not os.path.basename(root).startswith('values'):
            continue
        for name in files:
            path = os.path.join(root, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            fixed = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', fixed)
            fixed = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', fixed)
            if fixed != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(fixed)


def unpack_aar(aar, classes):
    out = os.path.join(TARGET, 'aar', os.path.splitext(os.path.basename(aar))[0])
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, n) for n in sorted(os.listdir(libs)) if n.endswith('.jar')]
    for jar in jars:
        if os.path.isfile(jar):
            unpack_jar(jar, classes)
    if os.path.isdir(os.path.join(out, 'res')):
        fix_values(os.path.join(out, 'res'))
    return out


def package_of(manifest):
    with open(manifest, encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def main():
    main_dir = os.path.join(TARGET, 'aars', 'main')
    all_dir = os.path.join(TARGET, 'aars', 'all')
    main_aars = set(os.listdir(main_dir)) if os.path.isdir(main_dir) else set()
    libraries = []
    for name in sorted(os.listdir(all_dir)) if os.path.isdir(all_dir) else []:
        classes = os.path.join(TARGET, 'classes' if name in main_aars else 'test-classes')
        os.makedirs(classes, exist_ok=True)
        out = unpack_aar(os.path.join(all_dir, name), classes)
        if name in main_aars:
            libraries.append(out)

    resources = []
    packages = []
    for lib in libraries:
        r_txt = os.path.join(lib, 'R.txt')
        size = os.path.getsize(r_txt) if os.path.isfile(r_txt) else 0
        if os.path.isdir(os.path.join(lib, 'res')):
            resources.append((size, lib))
        if size > 0:
            packages.append(package_of(os.path.join(lib, 'AndroidManifest.xml')))
    resources.sort(key=lambda entry: -entry[0])

    generated = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    apk = os.path.join(TARGET, 'resources.ap_')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
               '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for _, lib in resources:
        command += ['-S', os.path.join(lib, 'res')]
    command += ['-A', os.path.join(BASE, 'src', 'main', 'assets'),
                '--extra-packages', ':'.join(sorted(set(packages))), '-J', generated, '-F', apk]
    subprocess.run(command, check=True)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % package_of(MANIFEST))
    return 0


if __name__ == '__main__':
    sys.exit(main())
