// Build step run by gmavenplus at `initialize`: puts the AndroidX AARs on Maven's class paths, picks the
// source files that are built (all of src/main/java less the pom's list `unbuilt.sources`), merges the
// manifest, runs Debian's aapt for the R classes and the resource apk, and writes Robolectric's test_config.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.*
import java.util.zip.*

def fail = { String msg -> throw new RuntimeException(msg) }
def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, "aars")
aarRoot.mkdirs()

def unzip = { File zip, File dest ->
    def zf = new ZipFile(zip)
    zf.entries().each { e ->
        def out = new File(dest, e.name)
        if (e.isDirectory()) { out.mkdirs() } else {
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << zf.getInputStream(e) }
        }
    }
    zf.close()
}

def mainAars = []
def testAars = []
project.artifacts.each { a ->
    if (a.type != "aar") return
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, "AndroidManifest.xml").exists()) unzip(a.file, dir)
    def classes = new File(dir, "classes.jar")
    def libs = new File(dir, "libs").listFiles()?.findAll { it.name.endsWith(".jar") } ?: []
    if (!libs.isEmpty()) {
        // merge libs/*.jar into one jar with classes.jar
        def merged = new File(dir, "merged-classes.jar")
        if (!merged.exists()) {
            def seen = new HashSet()
            new ZipOutputStream(new FileOutputStream(merged)).withCloseable { zos ->
                ([classes] + libs).each { j ->
                    def zf = new ZipFile(j)
                    zf.entries().each { e ->
                        if (!e.isDirectory() && seen.add(e.name)) {
                            zos.putNextEntry(new ZipEntry(e.name)); zos << zf.getInputStream(e); zos.closeEntry()
                        }
                    }
                    zf.close()
                }
            }
        }
        classes = merged
    }
    if (!classes.exists()) {
        // an AAR with no code: give it an empty jar
        classes = new File(dir, "empty-classes.jar")
        if (!classes.exists()) new ZipOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    def handler = new DefaultArtifactHandler("jar")
    handler.addedToClasspath = true
    handler.extension = "jar"
    handler.language = "java"
    a.artifactHandler = handler
    (a.scope == "test" ? testAars : mainAars) << dir
}

// Sources: src/main/java less the files not built yet
def unbuilt = (project.properties["unbuilt.sources"] ?: "").readLines()*.trim().findAll { it && !it.startsWith("#") } as Set
def srcRoot = new File(base, "src/main/java")
def built = new File(target, "built-src")
built.deleteDir()
def prefix = "io/mpos/taptophone/"
srcRoot.eachFileRecurse { f ->
    if (!f.isFile()) return
    def rel = srcRoot.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    def shortName = rel.startsWith(prefix) ? rel.substring(prefix.length()) : rel
    if (unbuilt.contains(shortName)) return
    def out = new File(built, rel)
    out.parentFile.mkdirs()
    Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING)
}
def missing = unbuilt.findAll { !new File(srcRoot, prefix + it).exists() }
if (missing) fail("unbuilt.sources names files that don't exist: " + missing)

// Resources: copies of the AARs' res with the two aapt2-only forms rewritten
def resDirs = []
(mainAars + testAars).each { dir ->
    def res = new File(dir, "res")
    if (!res.isDirectory() || !res.listFiles()) return
    def fixed = new File(dir, "res-aapt1")
    if (!fixed.exists()) {
        res.eachFileRecurse { f ->
            if (!f.isFile()) return
            def out = new File(fixed, res.toPath().relativize(f.toPath()).toString())
            out.parentFile.mkdirs()
            if (f.name.endsWith(".xml")) {
                def t = f.getText("UTF-8")
                t = t.replaceAll(/<id\s+name=/, '<item type="id" name=')
                t = t.replaceAll(/\s*android:lStar="[^"]*"/, '')
                t = t.replaceAll(/<attr\s+name="android:lStar"\s*\/>/, '')
                out.setText(t, "UTF-8")
            } else {
                Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING)
            }
        }
    }
    resDirs << fixed
}

// Merged manifest: the project's, with uses-sdk, plus every AAR's permissions and application entries as a host's
// manifest merger adds them: each entry once, and the AARs' startup meta-data in the project's InitializationProvider
def manifestText = new File(base, "src/main/AndroidManifest.xml").getText("UTF-8")
def seen = (manifestText =~ /<([\w-]+)\b[^>]*?android:name="([^"]+)"/).collect { it[1] + " " + it[2] } as Set
def permissions = new StringBuilder(), entries = new StringBuilder(), startup = new StringBuilder()
def add = { StringBuilder to, String indent, String tag, String element ->
    if (seen.add(tag + " " + (element =~ /android:name="([^"]+)"/)[0][1])) to << indent << element << "\n"
}
(mainAars + testAars).each { dir ->
    def m = new File(dir, "AndroidManifest.xml")
    if (!m.exists()) return
    def t = m.getText("UTF-8")
    (t =~ /<((?:uses-)?permission)\s[^>]*\/>/).each { add(permissions, "    ", it[1], it[0]) }
    (t =~ /(?s)<(activity|service|receiver|provider|uses-library)\s[^>]*?(?:\/>|>.*?<\/\1>)/).each {
        if (!it[0].contains('"androidx.startup.InitializationProvider"')) add(entries, "        ", it[1], it[0])
        else (it[0] =~ /<meta-data\b[^>]*\/>/).each { md -> add(startup, "            ", "meta-data", md) }
    }
}
def q = { java.util.regex.Matcher.quoteReplacement(it.toString()) }
def pkgOf = { File dir -> def m = new File(dir, "AndroidManifest.xml"); m.exists() ? ((m.getText("UTF-8") =~ /package="([^"]+)"/) ? (m.getText("UTF-8") =~ /package="([^"]+)"/)[0][1] : null) : null }
def merged = manifestText
    .replaceFirst(/(<manifest\b[^>]*>)/, '$1\n    <uses-sdk android:minSdkVersion="24" android:targetSdkVersion="34"/>')
    .replaceFirst(/ *<application\b/, q(permissions) + '\n$0')
    .replaceFirst(/(?s)(<provider\b[^>]*"androidx\.startup\.InitializationProvider".*?\n)(\s*<\/provider>)/, '$1' + q(startup) + '$2')
    .replace('${applicationId}', 'io.mpos.taptophone')
    .replaceFirst(/ *<\/application>/, q(entries) + '    </application>')
    .replaceAll(/\s+tools:[a-zA-Z]+="[^"]*"/, '')
def mergedDir = new File(target, "merged")
mergedDir.mkdirs()
def mergedManifest = new File(mergedDir, "AndroidManifest.xml")
mergedManifest.setText(merged, "UTF-8")

// aapt: R.java for the project and every AAR package, and the resource apk
def gen = new File(target, "generated-sources/r")
gen.deleteDir(); gen.mkdirs()
def apk = new File(mergedDir, "resources.ap_")
def extraPkgs = (mainAars + testAars).findAll { d ->
    def r = new File(d, "R.txt"); r.exists() && r.length() > 0
}.collect { pkgOf(it) }.findAll { it } as LinkedHashSet
def cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen.path, "-F", apk.path, "-M", mergedManifest.path,
           "-I", "/usr/share/android-framework-res/framework-res.apk"]
def ownRes = new File(base, "src/main/res")
if (ownRes.isDirectory()) cmd += ["-S", ownRes.path]
resDirs.each { cmd += ["-S", it.path] }
if (extraPkgs) cmd += ["--extra-packages", extraPkgs.join(":")]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) fail("aapt failed:\n" + err)

project.addCompileSourceRoot(gen.path)
project.addCompileSourceRoot(new File(base, "stubs/main").path)
project.addTestCompileSourceRoot(new File(base, "stubs/server").path)
project.addTestCompileSourceRoot(new File(base, "example").path)

// Robolectric's test config
def cfgDir = new File(target, "generated-test-resources/com/android/tools")
cfgDir.mkdirs()
new File(cfgDir, "test_config.properties").text =
    "android_merged_manifest=${mergedManifest.absolutePath}\n" +
    "android_resource_apk=${apk.absolutePath}\n" +
    "android_custom_package=io.mpos.taptophone\n"

// The class path as the compilers see it, for quick checks outside Maven
new File(target, "compile-classpath.txt").text = project.compileClasspathElements.join(File.pathSeparator)
new File(target, "test-classpath.txt").text = project.testClasspathElements.join(File.pathSeparator)
