#!/usr/bin/env python3
"""Makes AAR res folders (built by aapt2) link with aapt v1. Edits in place; running it twice changes nothing."""
import os, re, sys

DROP = re.compile(r'<(macro|overlayable|staging-public-group)\b.*?(</\1>|/>)', re.S)

def fix_styleables(text):
    def one(m):
        body, seen, out = re.sub(r'<!--.*?-->', '', m.group(2), flags=re.S), set(), []
        for a in re.finditer(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', body, re.S):
            name = a.group(1)
            if name in seen:
                continue
            seen.add(name)
            out.append(f'<attr name="{name}"/>' if name.startswith('android:') else a.group(0))
        return m.group(1) + '\n'.join(out) + m.group(3)
    return re.sub(r'(<declare-styleable[^>]*[^/]>)(.*?)(</declare-styleable>)', one, text, flags=re.S)

for res in sys.argv[1:]:
    if not os.path.isdir(res):
        continue
    ids = set()
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml') or f == 'zz_aapt1_ids.xml':
                continue
            p = os.path.join(root, f)
            text = open(p, encoding='utf-8').read()
            ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', text))
            if os.path.basename(root).startswith('values'):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                new = DROP.sub('', new)
                new = fix_styleables(new)
                if new != text:
                    open(p, 'w', encoding='utf-8').write(new)
    if ids:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        body = ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids))
        open(os.path.join(res, 'values', 'zz_aapt1_ids.xml'), 'w').write(
            f'<?xml version="1.0" encoding="utf-8"?>\n<resources>\n{body}</resources>\n')
