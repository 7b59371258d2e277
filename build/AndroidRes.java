// Build step run by Maven in generate-sources: Maven cannot put AARs on a class path or compile Android resources,
// so this unpacks the AARs that copy-dependencies left in target/aars (classes into target/classes, test AARs into
// target/test-classes), patches what Debian's aapt v1 cannot read in their resources, compiles the app's and the
// libraries' resources with aapt into target/resources.apk and writes the libraries' R classes.
// Libraries built on the old support library (vanniktech emoji 0.6.0, SmartRefreshLayout 2.1.0) get their support
// class names mapped to AndroidX ("jetified") on the way, in class files and layouts.
// The committed R.java keeps its numbers: aapt needs type 1 to be attr, while R.java has anim there, so aapt runs on
// a copy of res whose public.xml has types 0x01 and 0x04 swapped, and SwapResTypes swaps them back afterwards.
// Usage: java build/AndroidRes.java <basedir> <targetdir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.belvinex.jiaoyou";
    // The app's own modules whose code uses an R of its own package; their resources lie in the app's res.
    static final List<String> MODULE_PACKAGES = List.of("com.belvinex.library.chattoolbar", "com.belvinex.itemview");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path work = target.resolve("android"), gen = target.resolve("generated-sources/r");
        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        Set<String> libIds = new TreeSet<>();
        for (String kind : new String[] {"aars", "test-aars"}) {
            Path dir = target.resolve(kind);
            if (!Files.isDirectory(dir)) continue;
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) {
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = work.resolve("aar").resolve(name);
                unzip(Files.newInputStream(aar), out, n -> true);
                Path into = kind.equals("aars") ? classes : testClasses;
                List<Path> jars = new ArrayList<>();
                if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
                if (Files.isDirectory(out.resolve("libs"))) {
                    try (Stream<Path> s = Files.list(out.resolve("libs"))) {
                        s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                    }
                }
                for (Path jar : jars) unzip(Files.newInputStream(jar), into, n -> !n.startsWith("META-INF/"));
                jetifyClasses(into, jars);
                if (kind.equals("test-aars")) continue;
                Path manifest = out.resolve("AndroidManifest.xml");
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find() && !m.group(1).equals(APP_PACKAGE)) packages.add(m.group(1));
                Path res = out.resolve("res");
                if (Files.isDirectory(res)) {
                    fixLibraryRes(res, libIds);
                    resDirs.add(res.toString());
                }
            }
        }
        packages.addAll(MODULE_PACKAGES);
        // Stand-ins of unserved SDKs whose code names the SDK's R: stubs/lib/<name>-res holds a manifest and res.
        if (Files.isDirectory(base.resolve("stubs/lib"))) try (DirectoryStream<Path> stubs = Files.newDirectoryStream(base.resolve("stubs/lib"), "*-res")) {
            for (Path dir : stubs) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
                resDirs.add(dir.resolve("res").toString());
            }
        }
        // Library layouts refer to @id/x before any @+id/x declares it: declare them all.
        Path idsRes = work.resolve("lib-ids/values");
        Files.createDirectories(idsRes);
        StringBuilder ids = new StringBuilder("<resources>\n");
        for (String id : libIds) ids.append("<item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsRes.resolve("ids.xml"), ids.append("</resources>\n").toString());

        // The app's res, with the attr and anim type bytes swapped in public.xml.
        Path appRes = work.resolve("app-res");
        copyTree(base.resolve("src/main/res"), appRes);
        Path pub = appRes.resolve("values/public.xml");
        if (Files.exists(pub)) {
            Matcher m = Pattern.compile("0x7f0([14])").matcher(Files.readString(pub));
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, m.group(1).equals("1") ? "0x7f04" : "0x7f01");
            m.appendTail(sb);
            Files.writeString(pub, sb.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (!Files.isDirectory(assets)) Files.createDirectories(assets = work.resolve("assets"));

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-S", appRes.toString(), "-S", work.resolve("lib-ids").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        cmd.addAll(List.of("-A", assets.toString(), "--extra-packages", String.join(":", packages),
                "-J", gen.toString(), "--output-text-symbols", work.toString(),
                "-F", work.resolve("resources-aapt.apk").toString()));
        run(cmd);

        // Swap types 1 and 4 back, in the table, the compiled XML and the generated R files.
        List<String> swap = new ArrayList<>(List.of(javaBin(), base.resolve("build/SwapResTypes.java").toString(),
                work.resolve("resources-aapt.apk").toString(), target.resolve("resources.apk").toString(),
                work.resolve("R.txt").toString()));
        try (Stream<Path> s = Files.walk(gen)) {
            s.filter(p -> p.getFileName().toString().equals("R.java")).forEach(p -> swap.add(p.toString()));
        }
        run(swap);
        // The committed R.java is the app's R; aapt's own copy is kept aside for comparison only.
        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        Files.move(appR, work.resolve("R.java"), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Rewrites what aapt v1 rejects in library resources and collects every id the libraries declare. */
    static void fixLibraryRes(Path res, Set<String> ids) throws IOException {
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        Pattern formatOnAndroidAttr = Pattern.compile("<attr (format=\"[^\"]*\" )?(name=\"android:[^\"]+\")( format=\"[^\"]*\")?");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String t = Files.readString(f), o = t;
            Matcher m = plusId.matcher(t);
            while (m.find()) ids.add(m.group(1));
            if (t.contains("android.support.")) t = jetify(t, '.');
            if (f.getParent().getFileName().toString().startsWith("values")) {
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = formatOnAndroidAttr.matcher(t).replaceAll("<attr $2");
            }
            if (!t.equals(o)) Files.writeString(f, t);
        }
    }

    static final String[][] SUPPORT_TO_ANDROIDX = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v7/content/res/", "androidx/appcompat/content/res/"},
        {"android/support/v7/widget/", "androidx/appcompat/widget/"},
    };

    static String jetify(String s, char separator) {
        for (String[] m : SUPPORT_TO_ANDROIDX) s = s.replace(m[0].replace('/', separator), m[1].replace('/', separator));
        return s;
    }

    /** Rewrites the support class names in the constant pools of the classes that came from these jars. */
    static void jetifyClasses(Path classes, List<Path> jars) throws IOException {
        for (Path jar : jars) {
            try (ZipFile zip = new ZipFile(jar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (!e.getName().endsWith(".class")) continue;
                    byte[] b = zip.getInputStream(e).readAllBytes();
                    if (!new String(b, "ISO-8859-1").contains("android/support/")) continue;
                    Files.write(classes.resolve(e.getName()), jetifyClass(b));
                }
            }
        }
    }

    static byte[] jetifyClass(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                case 1: out.writeUTF(jetify(in.readUTF(), '/')); continue;
                case 5: case 6: i++; size = 8; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 15: size = 3; break;
                default: size = 2;
            }
            byte[] rest = new byte[size];
            in.readFully(rest);
            out.write(rest);
        }
        in.transferTo(out);
        return bytes.toByteArray();
    }

    interface NameFilter { boolean accept(String name); }

    static void unzip(InputStream in, Path dir, NameFilter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path p = dir.resolve(e.getName()).normalize();
                if (!p.startsWith(dir)) continue;
                Files.createDirectories(p.getParent());
                Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        Files.createDirectories(to);
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    static String javaBin() {
        return Paths.get(System.getProperty("java.home"), "bin", "java").toString();
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): " + cmd.get(0) + " " + cmd.get(1));
    }
}
