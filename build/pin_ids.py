"""Keeps the first commit's resource ids.

pin_ids.py SRC OUT -S res...   writes OUT/res/values/public.xml (and ids.xml): every name that a shipped R.java
                               holds and that some res dir defines keeps the id of that R.java; each other type
                               present gets a type id of its own, so that 0x7f01/0x7f02 stay empty (aapt 1 wants
                               attr first).
pin_ids.py --set-aside SRC GEN DEST   moves aapt's R.java of each package that ships its own R.java to DEST.
"""
import os
import re
import shutil
import sys
import xml.etree.ElementTree as ET


def shipped_r_files(src):
    for root, _, files in os.walk(src):
        if 'R.java' in files:
            yield os.path.join(root, 'R.java')


def set_aside(src, gen, dest):
    for r in shipped_r_files(src):
        rel = os.path.relpath(r, src)
        made = os.path.join(gen, rel)
        if os.path.exists(made):
            target = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            shutil.move(made, target)


def shipped_ids(src):
    ids = {}
    for r in shipped_r_files(src):
        with open(r, encoding='utf-8') as f:
            text = f.read()
        for block in re.finditer(r'public static final class (\w+)\s*\{(.*?)\n\s*\}', text, re.S):
            kind = block.group(1)
            if kind == 'styleable':
                continue
            for m in re.finditer(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', block.group(2)):
                ids.setdefault((kind, m.group(1)), int(m.group(2), 0))
    return ids


VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'bool': 'bool',
              'integer': 'integer', 'attr': 'attr', 'drawable': 'drawable', 'plurals': 'plurals',
              'fraction': 'fraction', 'array': 'array', 'string-array': 'array', 'integer-array': 'array'}


class Found(dict):
    """(type, R field name) -> the resource's own name (styles keep their dots)."""

    def add(self, key):
        self.setdefault((key[0], key[1].replace('.', '_')), key[1])


def defined(res_dirs):
    found = Found()
    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for folder in sorted(os.listdir(res)):
            path = os.path.join(res, folder)
            if not os.path.isdir(path):
                continue
            kind = folder.split('-')[0]
            for name in os.listdir(path):
                file = os.path.join(path, name)
                if kind != 'values':
                    found.add((kind, name.split('.')[0]))
                if not name.endswith('.xml'):
                    continue
                with open(file, encoding='utf-8', errors='replace') as f:
                    text = f.read()
                for m in re.finditer(r'"@\+id/([\w.]+)"', text):
                    found.add(('id', m.group(1)))
                if kind != 'values':
                    continue
                try:
                    root = ET.fromstring(text)
                except ET.ParseError:
                    continue
                for el in root:
                    name_attr = el.get('name')
                    if not name_attr or name_attr.startswith('android:'):
                        continue
                    key = name_attr
                    if el.tag == 'item' and el.get('type'):
                        found.add((el.get('type'), key))
                    elif el.tag in VALUE_TAGS:
                        found.add((VALUE_TAGS[el.tag], key))
                    elif el.tag == 'declare-styleable':
                        for attr in el.iter('attr'):
                            n = attr.get('name', '')
                            if not n.startswith('android:') and (attr.get('format') or len(attr)):
                                found.add(('attr', n))
    return found


def pin(src, out, res_dirs):
    ids = shipped_ids(src)
    have = defined(res_dirs)
    values = os.path.join(out, 'res', 'values')
    os.makedirs(values, exist_ok=True)
    type_ids = {}
    for (kind, _), value in ids.items():
        type_ids.setdefault(kind, (value >> 16) & 0xff)
    entries = []
    for (kind, name), value in sorted(ids.items()):
        if (kind, name) in have and type_ids[kind] > 2:
            entries.append((kind, have[(kind, name)], value))
    pinned = {k for k, _, _ in entries}
    free = (t for t in range(0x14, 0x7f) if t not in type_ids.values())
    for kind in sorted({k for k, _ in have} - pinned):
        name = min(n for (k, _), n in have.items() if k == kind)
        type_id = type_ids[kind] if type_ids.get(kind, 0) > 2 else next(free)
        entries.append((kind, name, 0x7f000000 | type_id << 16))
    with open(os.path.join(values, 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for kind, name, value in entries:
            f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, value))
        f.write('</resources>\n')
    with open(os.path.join(values, 'ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for kind, name, _ in entries:
            if kind == 'id':
                f.write('  <item type="id" name="%s"/>\n' % name)
        f.write('</resources>\n')


if __name__ == '__main__':
    if sys.argv[1] == '--set-aside':
        set_aside(*sys.argv[2:5])
    else:
        args = sys.argv[3:]
        pin(sys.argv[1], sys.argv[2], [args[i + 1] for i in range(0, len(args), 2) if args[i] == '-S'])
