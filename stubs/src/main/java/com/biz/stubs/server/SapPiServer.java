package com.biz.stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Stand-in for SAP PI (not in this repository): the SOAP adapter's MessageServlet answers a posted sale
 * (MT_SK_REQ) with a SOAP reply carrying its ZPOSNO, /dir/wsdl the interface's WSDL
 * (stubs/outside-sappi.wsdl); both refuse a request without Basic authorization.
 */
@Component
public class SapPiServer extends StandInServer {
    private static final Pattern ZPOSNO = Pattern.compile("<ZPOSNO>\\s*([^<]*?)\\s*</ZPOSNO>");

    @Value("${sappi.server}")
    private String address;

    private String wsdl;

    @PostConstruct
    public void start() throws IOException {
        wsdl = resource("outside-sappi.wsdl");
        start(address, "/XISOAPAdapter/MessageServlet", "/dir/wsdl");
    }

    @Override
    protected void answer(HttpExchange exchange, String body) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        // Any header starting with "Basic " gets through here, whatever user and password it
        // carries, while the SOAP adapter this imitates checks those credentials and answers 401
        // to wrong ones.
        if (authorization == null || !authorization.startsWith("Basic ")) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"XISOAPApps\"");
            reply(exchange, 401, "text/plain", "Unauthorized");
        } else if (exchange.getRequestURI().getPath().startsWith("/dir/wsdl")) {
            reply(exchange, 200, "text/xml", wsdl);
        } else {
            Matcher matcher = ZPOSNO.matcher(body);
            String envelope = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Body>";
            if (matcher.find()) {
                reply(exchange, 200, "text/xml", envelope + "<ns0:MT_SK_RESP xmlns:ns0=\"urn:soap2rfc_pos_sale_sk\"><FT_RETURN><ZPOSNO>"
                        + matcher.group(1) + "</ZPOSNO><TYPE>S</TYPE></FT_RETURN></ns0:MT_SK_RESP></SOAP:Body></SOAP:Envelope>");
            } else {
                reply(exchange, 500, "text/xml", envelope + "<SOAP:Fault><faultcode>SOAP:Client</faultcode>"
                        + "<faultstring>MT_SK_REQ without ZPOSNO</faultstring></SOAP:Fault></SOAP:Body></SOAP:Envelope>");
            }
        }
    }
}
