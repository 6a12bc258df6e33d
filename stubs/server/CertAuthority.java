// Stand-in server: the small certificate authority behind the stand-in's TLS.
// At start it makes an RSA key pair for a local CA and one for the served hosts, writes the CA
// certificate into a PKCS12 trust store (the file the runs name in javax.net.ssl.trustStore), and
// issues, on first CONNECT to a host, a leaf certificate for that host name signed by the CA.
// The CA is kept in <work dir>/stand-in-ca.p12 and reused by later starts (also from another
// class loader, e.g. a new Robolectric sandbox), since the JDK reads its trust store only once per
// JVM. Only the JDK is used (java.security and a tiny DER writer); no file is committed.
package stubs.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class CertAuthority {

    static final String STORE_PASSWORD = "stand-in";
    private static final String CA_NAME = "Stand-in Local CA";
    private static final long DAY = 24L * 3600 * 1000;

    private final SecureRandom random = new SecureRandom();
    private final KeyPair caKeys;
    private final X509Certificate caCert;
    private final KeyPair hostKeys;
    private final Map<String, SSLContext> contexts = new ConcurrentHashMap<>();

    CertAuthority(Path workDir) throws GeneralSecurityException, IOException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048, random);
        hostKeys = generator.generateKeyPair();
        Files.createDirectories(workDir);
        Path caFile = workDir.resolve("stand-in-ca.p12");
        KeyStore store = KeyStore.getInstance("PKCS12");
        X509Certificate kept = null;
        PrivateKey keptKey = null;
        if (Files.isRegularFile(caFile)) {
            try (InputStream in = Files.newInputStream(caFile)) {
                store.load(in, STORE_PASSWORD.toCharArray());
                kept = (X509Certificate) store.getCertificate("ca");
                keptKey = (PrivateKey) store.getKey("ca", STORE_PASSWORD.toCharArray());
                kept.checkValidity(new Date(System.currentTimeMillis() + 30 * DAY));
            } catch (IOException | GeneralSecurityException | RuntimeException e) {
                kept = null; // unreadable or about to expire: make a new one
            }
        }
        if (kept != null && keptKey != null) {
            caKeys = new KeyPair(kept.getPublicKey(), keptKey);
            caCert = kept;
        } else {
            caKeys = generator.generateKeyPair();
            caCert = issue(CA_NAME, caKeys, null, true);
            store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setKeyEntry("ca", caKeys.getPrivate(), STORE_PASSWORD.toCharArray(), new Certificate[]{caCert});
            Path temp = Files.createTempFile(workDir, "ca", ".tmp");
            try (OutputStream out = Files.newOutputStream(temp)) {
                store.store(out, STORE_PASSWORD.toCharArray());
            }
            Files.move(temp, caFile, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    X509Certificate caCertificate() {
        return caCert;
    }

    /** Writes the trust store holding only the CA certificate and returns its path. */
    Path writeTrustStore(Path dir) throws IOException, GeneralSecurityException {
        Files.createDirectories(dir);
        Path file = dir.resolve("truststore.p12");
        Path temp = Files.createTempFile(dir, "truststore", ".tmp");
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("stand-in-ca", caCert);
        try (OutputStream out = Files.newOutputStream(temp)) {
            store.store(out, STORE_PASSWORD.toCharArray());
        }
        Files.move(temp, file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /** The server-side TLS context for one host name (or IP literal), made on first use. */
    SSLContext contextFor(String host) {
        return contexts.computeIfAbsent(host.toLowerCase(), h -> {
            try {
                X509Certificate leaf = issue(h, hostKeys, h, false);
                KeyStore keys = KeyStore.getInstance("PKCS12");
                keys.load(null, null);
                keys.setKeyEntry("host", hostKeys.getPrivate(), STORE_PASSWORD.toCharArray(),
                        new Certificate[]{leaf, caCert});
                KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                factory.init(keys, STORE_PASSWORD.toCharArray());
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(factory.getKeyManagers(), null, random);
                return context;
            } catch (GeneralSecurityException | IOException e) {
                throw new IllegalStateException("cannot issue a certificate for " + h, e);
            }
        });
    }

    /** Builds and signs one X.509 v3 certificate; host == null makes the CA itself. */
    private X509Certificate issue(String subject, KeyPair subjectKeys, String host, boolean ca)
            throws GeneralSecurityException {
        byte[] sha256WithRsa = seq(oid("1.2.840.113549.1.1.11"), new byte[]{0x05, 0x00});
        long now = System.currentTimeMillis();
        ByteArrayOutputStream extensions = new ByteArrayOutputStream();
        if (ca) {
            write(extensions, extension("2.5.29.19", true, seq(new byte[]{0x01, 0x01, (byte) 0xFF})));
            write(extensions, extension("2.5.29.15", true, new byte[]{0x03, 0x02, 0x01, 0x06}));
        } else {
            write(extensions, extension("2.5.29.19", false, seq()));
            write(extensions, extension("2.5.29.15", true, new byte[]{0x03, 0x02, 0x05, (byte) 0xA0}));
            write(extensions, extension("2.5.29.37", false, seq(oid("1.3.6.1.5.5.7.3.1"))));
            byte[] name = isIpLiteral(host)
                    ? tlv(0x87, ipBytes(host))
                    : tlv(0x82, host.getBytes(StandardCharsets.US_ASCII));
            write(extensions, extension("2.5.29.17", false, seq(name)));
        }
        byte[] tbs = seq(
                tlv(0xA0, integer(BigInteger.valueOf(2))),
                integer(new BigInteger(63, random).add(BigInteger.ONE)),
                sha256WithRsa,
                name(CA_NAME),
                seq(utcTime(now - DAY), utcTime(now + 365 * DAY)),
                name(subject),
                subjectKeys.getPublic().getEncoded(),
                tlv(0xA3, seq(extensions.toByteArray())));
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(caKeys.getPrivate());
        signer.update(tbs);
        byte[] signature = signer.sign();
        byte[] bits = new byte[signature.length + 1];
        System.arraycopy(signature, 0, bits, 1, signature.length);
        byte[] der = seq(tbs, sha256WithRsa, tlv(0x03, bits));
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
    }

    static boolean isIpLiteral(String host) {
        return host.matches("\\d{1,3}(\\.\\d{1,3}){3}") || host.contains(":");
    }

    private static byte[] ipBytes(String host) {
        try {
            return InetAddress.getByName(host).getAddress(); // a literal: no lookup is made
        } catch (IOException e) {
            throw new IllegalArgumentException(host, e);
        }
    }

    // ---- a minimal DER writer ----

    private static byte[] extension(String id, boolean critical, byte[] value) {
        return critical
                ? seq(oid(id), new byte[]{0x01, 0x01, (byte) 0xFF}, tlv(0x04, value))
                : seq(oid(id), tlv(0x04, value));
    }

    private static byte[] name(String commonName) {
        byte[] cn = seq(oid("2.5.4.3"), tlv(0x0C, commonName.getBytes(StandardCharsets.UTF_8)));
        return seq(tlv(0x31, cn));
    }

    private static byte[] utcTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return tlv(0x17, format.format(new Date(millis)).getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] integer(BigInteger value) {
        return tlv(0x02, value.toByteArray());
    }

    private static byte[] oid(String dotted) {
        String[] parts = dotted.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(Integer.parseInt(parts[0]) * 40 + Integer.parseInt(parts[1]));
        for (int i = 2; i < parts.length; i++) {
            long v = Long.parseLong(parts[i]);
            int shift = 63 - Long.numberOfLeadingZeros(v | 1);
            for (int s = (shift / 7) * 7; s > 0; s -= 7) {
                out.write((int) ((v >>> s) & 0x7F) | 0x80);
            }
            out.write((int) (v & 0x7F));
        }
        return tlv(0x06, out.toByteArray());
    }

    private static byte[] seq(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            write(out, part);
        }
        return tlv(0x30, out.toByteArray());
    }

    private static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = value.length;
        if (length < 0x80) {
            out.write(length);
        } else {
            int bytes = (32 - Integer.numberOfLeadingZeros(length) + 7) / 8;
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) {
                out.write((length >>> (8 * i)) & 0xFF);
            }
        }
        write(out, value);
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }
}
