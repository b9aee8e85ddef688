// Run by Maven in generate-sources: puts each AAR's classes on the class paths, links the resources
// with Debian's aapt into target/resources.ap_ and R classes, and tells Robolectric where they are.
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def jar = session.container.lookup(org.apache.maven.artifact.handler.ArtifactHandler, 'jar')
def resDirs = [], packages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}_${a.artifactId}_${a.version}")
    if (!dir.exists()) {
        def zip = new ZipFile(a.file)
        zip.entries().findAll { !it.directory }.each { e ->
            def out = new File(dir, e.name)
            out.parentFile.mkdirs()
            out.bytes = zip.getInputStream(e).bytes
        }
        zip.close()
        def res = new File(dir, 'res')
        if (res.exists()) res.eachDir { d ->
            // aapt knows qualifiers up to the API of Debian's framework-res only.
            if (d.name =~ /-v3\d/) { d.deleteDir(); return }
            d.eachFileMatch(~/.*\.xml/) { f ->
                if (!d.name.startsWith('values')) return
                def text = f.text.replaceAll(/<id name=/, '<item type="id" name=').replaceAll(/<\/id>/, '</item>')
                    .replaceAll(/<attr [^>]*name="android:[^>]*>/) { it.replaceAll(/ format="[^"]+"/, '') }
                f.text = text
            }
        }
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) classes = new File(target, 'aar/empty.jar')
    if (!classes.exists()) { classes.parentFile.mkdirs(); new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close() }
    a.file = classes
    a.artifactHandler = jar
    def rtxt = new File(dir, 'R.txt')
    if (new File(dir, 'res').exists()) resDirs << new File(dir, 'res')
    if (rtxt.exists() && rtxt.length() > 0) {
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        if (!(pkg in packages)) packages << pkg
    }
}
packages << 'com.teldavan.size'
def gen = new File(target, 'generated-sources/r')
gen.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', "$base/src/main/AndroidManifest.xml", '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-F', "$target/resources.ap_", '-J', gen.path, '--extra-packages', packages.join(':'),
           '-S', "$base/src/main/res"] + resDirs.collectMany { ['-S', it.path] } + ['-A', "$base/src/main/assets"]
def proc = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
def output = proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n$output")
// These packages keep their committed R classes and ids.
['com/teldavan/weather/R.java', 'androidx/recyclerview/R.java'].each { new File(gen, it).delete() }
project.addCompileSourceRoot(gen.path)
project.addCompileSourceRoot("$base/stubs/java")
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=$base/src/main/AndroidManifest.xml\n" +
        "android_resource_apk=$target/resources.ap_\nandroid_custom_package=com.teldavan.weather\n"
