#!/usr/bin/env python3
"""Swap two type ids of the app package (default 0x01 <-> 0x04) in a resources.ap_ written by aapt 1
and in the R.java files it generated.

aapt 1 requires attr to be type 0x01 ("First type is not attr!"), but the code holds anim ids as
0x7f01.... and attr ids as 0x7f04..... So public.xml pins attr to 0x01 and anim to 0x04, and this
step swaps the two type ids afterwards: in the type and type-spec chunks, in the type-name pool, in
every reference value and bag key/parent of the table, in every compiled XML file (resource map and
attribute values), and in the hex literals of R.java.
usage: swap_types.py <resources.ap_> <dir with generated R.java files> [pkgid typeA typeB]
"""
import struct, sys, zipfile, os, re, shutil

PKG, A, B = 0x7f, 0x01, 0x04

def sw(x):
    if (x >> 24) == PKG:
        t = (x >> 16) & 0xff
        if t == A: return (x & 0xff00ffff) | (B << 16)
        if t == B: return (x & 0xff00ffff) | (A << 16)
    return x

REF_TYPES = (0x01, 0x02, 0x07, 0x08)

def fix_value(buf, off):
    # Res_value: size u16, res0 u8, dataType u8, data u32
    dt = buf[off + 3]
    if dt in REF_TYPES:
        d, = struct.unpack_from('<I', buf, off + 4)
        struct.pack_into('<I', buf, off + 4, sw(d))

def swap_pool_strings(buf, pos, i, j):
    """Swap strings i and j of a string pool in place (they must have the same encoded length)."""
    _, hsz, _ = struct.unpack_from('<HHI', buf, pos)
    count, styles, flags, sstart, _ = struct.unpack_from('<IIIII', buf, pos + 8)
    offs = struct.unpack_from('<%dI' % count, buf, pos + hsz)
    utf8 = flags & 0x100
    def span(k):
        s = pos + sstart + offs[k]
        if utf8:
            p = s
            for _ in range(2):  # char length then byte length, each 1 or 2 bytes
                n = buf[p]; p += 1
                if n & 0x80: n = ((n & 0x7f) << 8) | buf[p]; p += 1
            return s, p + n + 1
        n, = struct.unpack_from('<H', buf, s)
        return s, s + 2 + 2 * n + 2
    (a0, a1), (b0, b1) = span(i), span(j)
    assert a1 - a0 == b1 - b0, 'type names differ in length'
    ta, tb = bytes(buf[a0:a1]), bytes(buf[b0:b1])
    buf[a0:a1], buf[b0:b1] = tb, ta

def fix_table(buf):
    typ, hsz, size = struct.unpack_from('<HHI', buf, 0)
    assert typ == 0x0002
    pos = hsz
    while pos < size:
        ctype, chsz, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:
            pid, = struct.unpack_from('<I', buf, pos + 8)
            if pid == PKG:
                fix_package(buf, pos, chsz, csize)
        pos += csize

def fix_package(buf, base, hsz, size):
    type_strings, = struct.unpack_from('<I', buf, base + 8 + 4 + 256)
    swap_pool_strings(buf, base + type_strings, A - 1, B - 1)
    pos = base + hsz
    end = base + size
    while pos < end:
        ctype, chsz, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype in (0x0201, 0x0202):  # type, type spec: id byte right after the header
            tid = buf[pos + 8]
            buf[pos + 8] = B if tid == A else A if tid == B else tid
        if ctype == 0x0201:
            flags = buf[pos + 9]
            count, estart = struct.unpack_from('<II', buf, pos + 12)
            assert not (flags & 0x01), 'sparse type chunks not handled'
            offs = struct.unpack_from('<%dI' % count, buf, pos + chsz)
            for o in offs:
                if o == 0xffffffff: continue
                e = pos + estart + o
                esize, eflags = struct.unpack_from('<HH', buf, e)
                if eflags & 0x0001:  # complex: parent, count, then maps
                    parent, n = struct.unpack_from('<II', buf, e + 8)
                    struct.pack_into('<I', buf, e + 8, sw(parent))
                    m = e + esize
                    for _ in range(n):
                        name, = struct.unpack_from('<I', buf, m)
                        struct.pack_into('<I', buf, m, sw(name))
                        fix_value(buf, m + 4)
                        m += 12
                else:
                    fix_value(buf, e + esize)
        pos += csize

def fix_xml(buf):
    typ, hsz, size = struct.unpack_from('<HHI', buf, 0)
    if typ != 0x0003: return False
    pos = hsz
    while pos < size:
        ctype, chsz, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map
            for k in range((csize - chsz) // 4):
                o = pos + chsz + 4 * k
                struct.pack_into('<I', buf, o, sw(struct.unpack_from('<I', buf, o)[0]))
        elif ctype == 0x0102:  # start element
            ext = pos + chsz
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for k in range(acount):
                fix_value(buf, ext + astart + k * asize + 12)
        elif ctype == 0x0104:  # CDATA
            fix_value(buf, pos + chsz + 4)
        pos += csize
    return True

def main():
    ap, gen = sys.argv[1], sys.argv[2]
    tmp = ap + '.swap'
    with zipfile.ZipFile(ap) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == 'resources.arsc':
                fix_table(data)
            elif info.filename.endswith('.xml'):
                fix_xml(data)
            zout.writestr(info, bytes(data))
    shutil.move(tmp, ap)
    def rep(m):
        return '0x%08x' % sw(int(m.group(0), 16))
    for root, _, files in os.walk(gen):
        for f in files:
            if f == 'R.java':
                p = os.path.join(root, f)
                s = open(p).read()
                s2 = re.sub(r'0x7f0[%x%x][0-9a-f]{4}' % (A, B), rep, s)
                if s2 != s: open(p, 'w').write(s2)

if __name__ == '__main__':
    main()
