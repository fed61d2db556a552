"""Makes an unpacked AAR's res readable by Debian's aapt 1 (see ../shared/TOOLCHAIN.md section 3)."""
import os
import re
import shutil
import sys

res = os.path.join(sys.argv[1], 'res')
if not os.path.isdir(res):
    sys.exit(0)
for folder in os.listdir(res):
    # API 31+ variants use attributes and colours that the API 29 framework lacks
    if re.search(r'-v3[1-9]\b', folder):
        shutil.rmtree(os.path.join(res, folder))
for folder in os.listdir(res):
    path = os.path.join(res, folder)
    for name in os.listdir(path):
        if not name.endswith('.xml'):
            continue
        file = os.path.join(path, name)
        with open(file, encoding='utf-8') as f:
            text = f.read()
        old = text
        if folder.startswith('values'):
            text = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:)', r'\1\2', text)
            text = re.sub(r'(<attr\b[^>]*?name="android:[^"]*")\s+format="[^"]*"', r'\1', text)
            text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen\s+name="([^"]+)">([0-9.]+%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        else:
            text = text.replace('"@id/', '"@+id/')
        if text != old:
            with open(file, 'w', encoding='utf-8') as f:
                f.write(text)
