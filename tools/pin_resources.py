#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml (and ids.xml) so that aapt gives every resource under
src/main/res the id that the given com.obrorex.house.R holds. Run it after adding resources."""
import os, re, glob
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(root, 'src/main/res')
rjava = open(os.path.join(root, 'src/main/java/com/obrorex/house/R.java'), encoding='utf-8').read()
ids = {}
for block in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', rjava, re.S):
    t = block.group(1)
    if t == 'styleable':
        continue
    for name, val in re.findall(r'int (\w+) = (0x[0-9a-f]+);', block.group(2)):
        ids[(t, name)] = val
defined = set()
for d in os.listdir(res):
    t = d.split('-')[0]
    for f in glob.glob(os.path.join(res, d, '*')):
        base = os.path.basename(f).split('.')[0]
        if t != 'values':
            defined.add((t, base))
        text = open(f, encoding='utf-8', errors='replace').read()
        if f.endswith('.xml'):
            for i in re.findall(r'@\+id/(\w+)', text):
                defined.add(('id', i))
        if t == 'values' and not f.endswith(('public.xml', 'ids.xml')):
            for tag, name in re.findall(r'<(string|color|dimen|string-array|integer-array|array|style|attr|bool|integer)\s+name="([\w.]+)"', text):
                tt = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                defined.add((tt, name.replace('.', '_')))
code = ''
for f in glob.glob(os.path.join(root, 'src/main/java/**/*.java'), recursive=True) + glob.glob(os.path.join(root, 'stubs/**/*.java'), recursive=True):
    if not f.endswith('/R.java'):
        code += open(f, encoding='utf-8', errors='replace').read()
for i in set(re.findall(r'\bR\.id\.(\w+)', code)):
    defined.add(('id', i))
idnames = sorted(n for (t, n) in defined if t == 'id' and ('id', n) in ids)
with open(os.path.join(res, 'values/ids.xml'), 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    o.writelines('    <item type="id" name="%s"/>\n' % n for n in idnames)
    o.write('</resources>\n')
styles = {}
for f in glob.glob(os.path.join(res, 'values*/*.xml')):
    for name in re.findall(r'<style\s+name="([\w.]+)"', open(f, encoding='utf-8').read()):
        styles[name.replace('.', '_')] = name
with open(os.path.join(res, 'values/public.xml'), 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (t, n) in sorted(defined):
        if (t, n) in ids:
            o.write('    <public type="%s" name="%s" id="%s"/>\n' % (t, styles.get(n, n) if t == 'style' else n, ids[(t, n)]))
    o.write('</resources>\n')
missing = sorted('%s/%s' % k for k in defined if k not in ids and k[0] != 'id')
if missing:
    print('not in R.java (aapt gives them free ids):', ' '.join(missing))
