/*
 * Test endpoints under /api/sap that call an external SOAP server whose base URL comes from the
 * sappi.server property. sendPosSale POSTs a fixed SOAP envelope to the server's message servlet
 * and returns the raw reply text; sapWs GETs a fixed WSDL path and returns it, logging and
 * rethrowing I/O failures. The remaining two handlers repeat the demo echo logic under this path.
 * Both outbound calls go through HttpConnectionUtils and send a Basic Authorization header.
 */
package com.biz.centerdocker.controller;

import com.biz.commondocker.util.HttpConnectionUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.entity.ContentType;
import org.apache.http.message.BasicHeader;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * SAP WebService 测试接口
 */
@Controller("SapWSController")
@RequestMapping("/api/sap")
public class SapWSController extends BaseController {

    /**
     * Injected from configuration; each outbound URL is this value followed by a path starting
     * with a slash, so a trailing slash in the value yields a doubled slash.
     */
    @Value("${sappi.server}")
    private String sapPiServer;

    /**
     * Mapped to GET even though it makes an outbound POST; the request and response arguments are
     * not read.
     */
    @RequestMapping(value = "/ws", method = RequestMethod.GET)
    @ResponseBody
    public String sendPosSale(HttpServletRequest request, HttpServletResponse responses) throws ServletException, IOException {
        // The envelope is a constant, so every call sends the same element values, and the padding
        // spaces between tags are sent verbatim as part of the body.
        String requestBody = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:q0=\"urn:soap2rfc_pos_sale_sk\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">" +
                "  <soapenv:Body>                                                                                                                                                                                                       " +
                "<q0:MT_SK_REQ>                                                                                                                                                                                                       " +
                "<FT_SK>                                                                                                                                                                                                              " +
                "<ZPOSNO>212312413</ZPOSNO>                                                                                                                                                                                         " +
                "<ZZPOSNR>8</ZZPOSNR>                                                                                                                                                                                               " +
                "<ZSKITM>140050352143068</ZSKITM>                                                                                                                                                                                   " +
                "<ZZSKMD>W031</ZZSKMD>                                                                                                                                                                                              " +
                "<ZZSKTP>02</ZZSKTP>                                                                                                                                                                                                " +
                "<ZCRDNM>1241231</ZCRDNM>                                                                                                                                                                                           " +
                "<ZPTYPE>R</ZPTYPE>                                                                                                                                                                                               " +
                "</FT_SK>                                                                                                                                                                                                         " +
                "</q0:MT_SK_REQ>                                                                                                                                                                                                  " +
                "</soapenv:Body>                                                                                                                                                                                                  " +
                "</soapenv:Envelope>                                                                                                                                                                                                ";
        // The query string selects the sender service, interface and interface namespace; the
        // namespace given here matches the q0 prefix declared in the envelope.
        String urlStr = sapPiServer + "/XISOAPAdapter/MessageServlet?senderParty=&senderService=BC_1919_POS&receiverParty=&receiverService=&interface=SI_SK&interfaceNamespace=urn:soap2rfc_pos_sale_sk";

        // Content type for the XML body: text/xml with a UTF-8 charset.
        ContentType contentType = ContentType.create("text/xml", "utf-8");
        // Whatever string doPost returns becomes the response body; an IOException from the call
        // propagates to BaseController's exception handler, which writes an EXECUTE_FAIL
        // JsonResult instead.
        return HttpConnectionUtils.doPost(urlStr, requestBody, true, contentType, new BasicHeader("Authorization", "Basic YOUR_CREDENTIALS"));
    }


    /**
     * GET pass-through that returns a WSDL document from the same configured server.
     */
    @RequestMapping(value = "/ws01", method = RequestMethod.GET)
    @ResponseBody
    public String sapWs() throws IOException {
        // The path and p query value are fixed, so every call fetches the same document.
        String url = sapPiServer + "/dir/wsdl?p=sa/f941004344fe3e5ab536aebb65fc3c38";
        String respBody = null;
        try {
            // null is passed as doGet's second argument, and the same Basic Authorization header
            // as the POST is sent.
            respBody = HttpConnectionUtils.doGet(url, null, true, new BasicHeader("Authorization", "Basic YOUR_CREDENTIALS"));
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrown after printing so BaseController's handler still turns the failure into a
            // JSON error response; the stack trace is therefore printed twice, once here and once
            // by that handler.
            throw e;
        }
        return respBody;
    }

    /**
     * Same echo as the /admin/login handler of this name: body entries key and value are copied to
     * key and Member, absent entries become nulls, and the codde entry is added only if copying
     * throws.
     */
    @RequestMapping(value = "/demoTest/getMember", method = RequestMethod.POST)
    @ResponseBody
    public Map<String, String> getMember(@RequestBody Map<String, String> reqBody) {
        Map<String, String> tempMap = new HashMap<String, String>();
        try {
            tempMap.put("key", reqBody.get("key"));
            tempMap.put("Member", reqBody.get("value"));

            return tempMap;
        } catch (Exception e) {
            e.printStackTrace();
            tempMap.put("codde", "invat--s");
            return tempMap;
        }

    }

    /**
     * Echoes the raw request body string as key alongside a fixed value, e.g. a body of abc
     * returns key=abc and value="this is Test".
     */
    @RequestMapping(value = "/demoTest/save", method = RequestMethod.POST)
    @ResponseBody
    public Map<String, String> saveKey(@RequestBody String key) {
        Map<String, String> tempMap = new HashMap<String, String>();
        tempMap.put("key", key);
        tempMap.put("value", "this is Test");
        return tempMap;
    }

}
