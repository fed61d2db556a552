"""Copies SRC to DEST, leaving out the files named in LIST (one path a line, relative to SRC; '#' starts a comment).
Only changed files are written, so the compilers see unchanged ones as unchanged."""
import filecmp
import os
import shutil
import sys

src, dest, listed = sys.argv[1:4]
with open(listed, encoding='utf-8') as f:
    excluded = {line.split('#')[0].strip() for line in f} - {''}
wanted = set()
for root, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), src)
        if rel not in excluded:
            wanted.add(rel)
            target = os.path.join(dest, rel)
            if not os.path.exists(target) or not filecmp.cmp(os.path.join(src, rel), target, shallow=False):
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), target)
for root, _, files in os.walk(dest):
    for name in files:
        if os.path.relpath(os.path.join(root, name), dest) not in wanted:
            os.remove(os.path.join(root, name))
