#!/usr/bin/env python3
"""Android build step for Maven (run by exec-maven-plugin in generate-sources).

Unpacks the AARs that dependency:build-classpath listed (classes into target/classes, test-only
ones into target/test-classes), compiles src/main/res with every library's res by Debian's aapt
into target/resources.ap_ and the R classes, and writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP = 'com.xy.loveKeyboard'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
GEN = os.path.join(T, 'generated-sources', 'r')


def aar_list(name):
    path = os.path.join(T, name)
    text = open(path).read().strip() if os.path.exists(path) else ''
    return [p for p in text.split(os.pathsep) if p.endswith('.aar')]


def unpack(aar, classes_dir):
    """Unzips an AAR once and copies its classes into classes_dir; answers the unpacked folder."""
    out = os.path.join(T, 'aars', os.path.basename(aar)[:-4])
    if not os.path.exists(os.path.join(out, '.done')):
        shutil.rmtree(out, ignore_errors=True)
        zipfile.ZipFile(aar).extractall(out)
        open(os.path.join(out, '.done'), 'w').close()
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            zipfile.ZipFile(jar).extractall(classes_dir)
    return out


def rewrite(text, kind):
    """Turns the aapt2-era constructs that aapt v1 rejects into ones it reads."""
    if kind == 'values':
        text = re.sub(r'<id (name="[^"]+")\s*/>', r'<item type="id" \1/>', text)
        text = re.sub(r'<attr ([^>]*)name="android:([^"]+)"([^>]*)>',
                      lambda m: '<attr %sname="android:%s"%s>' % (
                          re.sub(r'format="[^"]*"\s*', '', m.group(1)), m.group(2),
                          re.sub(r'\s*format="[^"]*"', '', m.group(3))), text)
        text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text


def copy_res(src, dst):
    for folder in os.listdir(src):
        api = [int(q[1:]) for q in folder.split('-')[1:] if re.fullmatch(r'v\d+', q)]
        if api and api[0] > 29:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        kind = 'values' if folder.startswith('values') else 'other'
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if f.endswith('.xml'):
                text = open(s, encoding='utf-8').read()
                open(d, 'w', encoding='utf-8').write(rewrite(text, kind))
            else:
                shutil.copy(s, d)


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, entries, app):
    """Writes package.R with the entries of a library R.txt, taking each value from the app's."""
    classes = {}
    for (kind, name), (jtype, _) in entries.items():
        value = app.get((kind, name), (None, None))[1]
        if value is None and kind == 'styleable' and name == 'ColorStateListItem_android_lStar':
            value = app.get((kind, 'ColorStateListItem_lStar'), (None, None))[1]
        if value is None:
            value = '{ }' if jtype == 'int[]' else '0'
        classes.setdefault(kind, []).append('    public static %s %s = %s;' % (jtype, name, value))
    body = ''.join('  public static final class %s {\n%s\n  }\n' % (k, '\n'.join(v))
                   for k, v in sorted(classes.items()))
    folder = os.path.join(GEN, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w').write(
        'package %s;\n\npublic final class R {\n%s}\n' % (package, body))


def main():
    main_aars = aar_list('aar-main.txt')
    test_aars = [a for a in aar_list('aar-test.txt') if a not in main_aars]
    classes, test_classes = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
    libraries = [unpack(a, classes) for a in main_aars]
    for a in test_aars:
        unpack(a, test_classes)

    res_root = os.path.join(T, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, packages = [], []
    for lib in libraries:
        manifest = open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isdir(os.path.join(lib, 'res')):
            dst = os.path.join(res_root, os.path.basename(lib))
            copy_res(os.path.join(lib, 'res'), dst)
            res_dirs.append(dst)
        if os.path.exists(os.path.join(lib, 'R.txt')):
            packages.append((package, os.path.join(lib, 'R.txt')))

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols_dir = os.path.join(T, 'r-symbols')
    os.makedirs(symbols_dir, exist_ok=True)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
               '-S', os.path.join(ROOT, 'src/main/res')]
    for d in res_dirs:
        command += ['-S', d]
    command += ['-I', FRAMEWORK, '-J', GEN, '-F', os.path.join(T, 'resources.ap_'),
                '--output-text-symbols', symbols_dir]
    subprocess.run(command, check=True)

    app = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    done = {APP}
    for package, r_txt in packages:
        if package not in done:
            done.add(package)
            write_r(package, read_symbols(r_txt), app)
    # Two bindings read com.alipay.sdk.R.id.title/text/text2, ids that the layouts define.
    write_r('com.alipay.sdk', {('id', n): ('int', None) for n in ('title', 'text', 'text2')}, app)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.join(ROOT, 'src/main/AndroidManifest.xml'), os.path.join(T, 'resources.ap_'), APP))


if __name__ == '__main__':
    sys.exit(main())
