#!/usr/bin/env python3
"""Rewrites the compiler's <excludes> in pom.xml from a list of source paths (one per line,
src/main/java/... or stubs/java/...), given as the first argument: the files left out of the build."""
import re, sys
paths = sorted(p.strip() for p in open(sys.argv[1]) if p.strip())
# Maven reads '$$' in a pom as '$': '$$' in a file name is written as '*'
names = [re.sub(r'^(src/main|stubs)/java/', '', p).replace('$$', '*') for p in paths]
body = ''.join(f'            <exclude>{name}</exclude>\n' for name in names)
pom = open('pom.xml', encoding='utf-8').read()
pom = re.sub(r'(<excludes>\n)(.*?)(          </excludes>)', lambda m: m.group(1) + body + m.group(3), pom, count=1, flags=re.S)
open('pom.xml', 'w', encoding='utf-8').write(pom)
