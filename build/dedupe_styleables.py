"""Drops an <attr> named a second time inside one <declare-styleable>, and the format given to an
android: attribute there (Debian's aapt takes both for a second definition)."""
import re
import sys

for path in sys.argv[1:]:
    try:
        text = open(path, encoding="utf-8").read()
    except FileNotFoundError:
        continue

    def dedupe(match):
        seen = set()

        def keep(attr):
            name = attr.group(1)
            if name in seen:
                return ""
            seen.add(name)
            return attr.group(0)

        return re.sub(r'<attr name="([^"]+)"\s*/>', keep, match.group(0))

    text2 = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    fixed = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text2, flags=re.S)
    if fixed != text:
        open(path, "w", encoding="utf-8").write(fixed)
