#!/usr/bin/env python3
"""Adds to the hand-written R classes each field that the code reads from them and that they lack
(e.g. R.id.x where another module's R holds that id, or a resource no R names yet).
A field gets the id that any R gives the same resource type and name, or a new id of that type.
Added fields go at the end of the R class, in inner classes of the name the code uses.
Run from the project's root: python3 tools/r_fields.py"""
import collections, glob, re

TYPE_OF = {0x01: 'anim', 0x04: 'attr', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x09: 'font', 0x0a: 'id',
           0x0d: 'layout', 0x0f: 'mipmap', 0x11: 'raw', 0x12: 'string', 0x13: 'style', 0x15: 'xml'}
BYTE_OF = {v: k for k, v in TYPE_OF.items()}
ID_CLASSES = {'id'}
FIELD = re.compile(r'\b(?:public\s+static\s+final\s+int\s+)?([A-Za-z_]\w*)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')
MARK = '    // Fields the code reads under these names (tools/r_fields.py).\n'


def kind(cls):
    return 'id' if cls in ID_CLASSES else cls


def parse_r(path):
    text = open(path, encoding='utf-8').read()
    classes = collections.defaultdict(set)
    # inner class bodies: track by brace depth
    for m in re.finditer(r'static final class (\w+)\s*\{', text):
        depth, i = 1, m.end()
        while depth and i < len(text):
            depth += {'{': 1, '}': -1}.get(text[i], 0)
            i += 1
        body = text[m.end():i]
        classes[m.group(1)].update(re.findall(r'static final int(?:\[\])?\s+(\w+)', body))
    values = {}
    for name, value in FIELD.findall(text):
        value = int(value, 0)
        if value >> 24 == 0x7f and (value >> 16) & 0xff in TYPE_OF:
            values[(TYPE_OF[(value >> 16) & 0xff], name)] = value
    return text, classes, values


def separate_collisions():
    """Branches that each added new ids may have given two names the same id: give one a new id."""
    texts = {p: open(p, encoding='utf-8').read() for p in glob.glob('src/main/java/**/R.java', recursive=True)}
    by_value, top = collections.defaultdict(set), {}
    for text in texts.values():
        for name, value in FIELD.findall(text):
            value = int(value, 0)
            if value >> 24 == 0x7f and (value >> 16) & 0xff in TYPE_OF:
                by_value[value].add(name)
                top[value >> 16] = max(top.get(value >> 16, 0), value)
    for value, names in sorted(by_value.items()):
        for name in sorted(names)[1:]:
            top[value >> 16] += 1
            new = top[value >> 16]
            for p in texts:
                texts[p] = re.sub(r'\b(' + name + r'\s*=\s*)(?:' + hex(value) + '|' + f'{value:#010x}' + '|' + str(value) + r')\b',
                                  lambda m: m.group(1) + f'{new:#010x}', texts[p])
            print(f'{name}: {value:#x} -> {new:#x}')
    for p, text in texts.items():
        open(p, 'w', encoding='utf-8').write(text)


def main():
    separate_collisions()
    rfiles = {}
    known = {}
    for path in glob.glob('src/main/java/**/R.java', recursive=True):
        text, classes, values = parse_r(path)
        pkg = re.search(r'^package\s+([\w.]+);', text, re.M).group(1)
        rfiles[pkg] = (path, classes)
        known.update(values)
    wanted = collections.defaultdict(set)  # pkg -> {(cls, name)}
    for path in glob.glob('src/main/java/**/*.java', recursive=True):
        if path.endswith('/R.java'):
            continue
        src = open(path, encoding='utf-8').read()
        pkg = re.search(r'^package\s+([\w.]+);', src, re.M)
        pkg = pkg.group(1) if pkg else ''
        imported = re.findall(r'^import\s+([\w.]+)\.R;', src, re.M)
        local_r = imported[0] if imported else (pkg if pkg in rfiles else None)
        for cls_pkg, cls in re.findall(r'^import\s+([\w.]+)\.R\.(\w+);', src, re.M):
            for name in re.findall(r'(?<![\w.])' + cls + r'\.(\w+)', src):
                wanted[cls_pkg].add((cls, name))
        for fq, cls, name in re.findall(r'(?<![\w])((?:[a-z]\w*\.)+)R\.(\w+)\.(\w+)', src):
            wanted[fq[:-1]].add((cls, name))
        if local_r:
            for cls, name in re.findall(r'(?<![\w.])R\.(\w+)\.(\w+)', src):
                wanted[local_r].add((cls, name))
    nexts = {}
    for (t, n), v in known.items():
        nexts[t] = max(nexts.get(t, 0), v)
    for pkg, refs in sorted(wanted.items()):
        if pkg not in rfiles:
            continue
        path, classes = rfiles[pkg]
        add = collections.defaultdict(dict)
        for cls, name in sorted(refs):
            if name in classes.get(cls, ()) or kind(cls) not in BYTE_OF or name == 'class':
                continue
            key = (kind(cls), name)
            if key not in known:
                nexts[key[0]] = nexts.get(key[0], (0x7f << 24) | (BYTE_OF[key[0]] << 16)) + 1
                known[key] = nexts[key[0]]
            add[cls][name] = known[key]
        if not add:
            continue
        text = open(path, encoding='utf-8').read()
        block = ''
        for cls, fields in sorted(add.items()):
            lines = ''.join(f'        public static final int {n} = {v:#010x};\n' for n, v in sorted(fields.items()))
            inner = re.search(r'(    // Fields the code reads[^\n]*\n    public static final class ' + cls + r' \{\n)', text) \
                or re.search(r'(public static final class ' + cls + r'\s*\{[^\n]*\n)', text)
            if inner:
                text = text[:inner.end()] + lines + text[inner.end():]
            else:
                block += f'\n{MARK}    public static final class {cls} {{\n{lines}    }}\n'
        text = text.rstrip()[:-1].rstrip() + '\n' + block + '}\n' if block else text
        open(path, 'w', encoding='utf-8').write(text)
        print(pkg, sum(len(f) for f in add.values()), 'fields')


main()
