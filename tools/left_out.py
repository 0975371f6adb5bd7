#!/usr/bin/env python3
"""Writes README.md's list of the sources left out of the build, each with why: the first error
javac gave for it when the whole tree was compiled, or, for a file whose own code compiled, that it
needs a left-out one. Give it the folder of per-round javac logs that the fixpoint wrote
(round 1 = the whole tree) and the list of left-out paths: python3 tools/left_out.py ROUNDS EXCL"""
import glob, os, re, sys

rounds, excl = sys.argv[1], sys.argv[2]
left = [l.strip() for l in open(excl) if l.strip()]
why = {}
for log in sorted(glob.glob(os.path.join(rounds, '*.txt')), key=lambda p: int(os.path.basename(p)[:-4])):
    lines = open(log, encoding='utf-8', errors='replace').read().split('\n')
    for i, line in enumerate(lines):
        m = re.match(r'(\S+\.java):\d+: error: (.*)', line)
        if not m or m.group(1) in why:
            continue
        reason = m.group(2)
        for follow in lines[i + 1:i + 5]:
            if 'symbol:' in follow:
                reason += ' ' + follow.split('symbol:')[1].strip()
                break
        if os.path.basename(log) != '1.txt':
            reason = 'needs a left-out class (' + reason + ')'
        why[m.group(1)] = reason
out = ['## Left out of the build', '',
       'These sources do not compile yet; `pom.xml` lists them (the compiler\'s `<excludes>`) and the',
       'list only shrinks. Each with the first error javac gives for it:', '']
for path in left:
    out.append(f'- `{path}`: {why.get(path, "needs a left-out class")}')
readme = open('README.md', encoding='utf-8').read()
start = readme.index('## Left out of the build')
open('README.md', 'w', encoding='utf-8').write(readme[:start] + '\n'.join(out) + '\n')
