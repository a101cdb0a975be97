/**
 * Stand-in for the proxy-core binary, run as `<binary> run -c <config>`. No VLESS server can be
 * had here, so it serves SOCKS5 (no auth, CONNECT) on the config's inbound and connects out
 * directly. A config it cannot read ends it with status 1.
 */
package proxycore

import java.io.DataInputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import kotlin.concurrent.thread
import kotlin.system.exitProcess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

fun main(args: Array<String>) {
    val (listen, port) = try {
        require(args.size == 3 && args[0] == "run" && args[1] == "-c") { "usage: run -c <config>" }
        // Only inbounds[0] is served here and the rest of the config goes unread, while the real
        // core serves each inbound it lists.
        val inbound = Json.parseToJsonElement(File(args[2]).readText()).jsonObject["inbounds"]!!.jsonArray[0].jsonObject
        require(inbound["protocol"]!!.jsonPrimitive.content == "socks") { "inbound is not socks" }
        inbound["listen"]!!.jsonPrimitive.content to inbound["port"]!!.jsonPrimitive.int
    } catch (e: Exception) {
        System.err.println("proxy core: cannot read config: $e")
        exitProcess(1)
    }
    val server = ServerSocket(port, 50, InetAddress.getByName(listen))
    while (true) {
        val client = server.accept()
        thread { client.use { serve(it) } }
    }
}

private fun serve(client: Socket) {
    val input = DataInputStream(client.getInputStream())
    val output = client.getOutputStream()
    if (input.readUnsignedByte() != 5) return
    input.skipNBytes(input.readUnsignedByte().toLong())
    output.write(byteArrayOf(5, 0))
    val header = ByteArray(4).also { input.readFully(it) }
    val host = when (header[3].toInt()) {
        1 -> InetAddress.getByAddress(ByteArray(4).also { input.readFully(it) }).hostAddress
        3 -> String(ByteArray(input.readUnsignedByte()).also { input.readFully(it) })
        4 -> InetAddress.getByAddress(ByteArray(16).also { input.readFully(it) }).hostAddress
        else -> return
    }
    val port = input.readUnsignedShort()
    val remote = try {
        check(header[1].toInt() == 1) { "only CONNECT" }
        Socket(host, port)
    } catch (e: Exception) {
        output.write(byteArrayOf(5, 5, 0, 1, 0, 0, 0, 0, 0, 0))
        return
    }
    remote.use {
        output.write(byteArrayOf(5, 0, 0, 1, 0, 0, 0, 0, 0, 0))
        val upstream = thread { pipe(input, remote.getOutputStream()); remote.shutdownOutput() }
        pipe(remote.getInputStream(), output)
        upstream.join()
    }
}

private fun pipe(from: InputStream, to: OutputStream) = try {
    from.transferTo(to)
} catch (e: Exception) {
    0L
}

/** Writes an executable at [target] that runs this stand-in on the current Java. */
fun install(target: File) {
    val classPath = listOf(Marker::class.java, Json::class.java, kotlinx.serialization.KSerializer::class.java, Unit::class.java)
        .map { root(it) }.distinct().joinToString(File.pathSeparator)
    target.parentFile.mkdirs()
    target.writeText("#!/bin/sh\nexec '${System.getProperty("java.home")}/bin/java' -cp '$classPath' proxycore.ProxyCoreKt \"$@\"\n")
    target.setExecutable(true)
}

private class Marker

/** The class path entry (folder or jar) that a class is loaded from. */
private fun root(type: Class<*>): String {
    val url = type.getResource(type.simpleName + ".class")!!.toString()
    return if (url.startsWith("jar:")) File(URI(url.removePrefix("jar:").substringBefore("!"))).path
    else File(URI(url)).path.removeSuffix(type.name.replace('.', '/') + ".class")
}
