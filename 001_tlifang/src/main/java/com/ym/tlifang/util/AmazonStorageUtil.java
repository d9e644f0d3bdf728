/*
 * Builds one shared S3 client at class load from the classpath file amazons3.properties. It offers
 * static helpers that copy an uploaded multipart file to a temp file, put a file into a bucket,
 * rename an object by copying it and then deleting the old key, and build an object's URL.
 * uploadToS3 and rename catch SDK client exceptions and return an empty string or false instead of
 * throwing. Callers must therefore check the return value.
 */
package com.ym.tlifang.util;

import com.amazonaws.SdkClientException;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import org.springframework.web.multipart.MultipartFile;

/**
 * 亚马逊云存储（S3），地址、区域与密钥见 amazons3.properties
 */
public class AmazonStorageUtil {

    /**
     * Holds the keys read in the static block: endpoint, region, accessKey, secretKey and
     * pathStyle, each under the amazons3. prefix.
     */
    private static final Properties SETTINGS = new Properties();

    private static final AmazonS3 S3;

    static {
        // Any read failure aborts class initialization, so every later use of the class fails
        // instead of running with an unconfigured client.
        try (InputStream in = AmazonStorageUtil.class.getResourceAsStream("/amazons3.properties")) {
            SETTINGS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        // pathStyle is read with Boolean.parseBoolean, so an absent or misspelled value means
        // false, which selects virtual-host style addressing.
        S3 = AmazonS3ClientBuilder.standard()
                .withEndpointConfiguration(new AwsClientBuilder.EndpointConfiguration(
                        SETTINGS.getProperty("amazons3.endpoint"), SETTINGS.getProperty("amazons3.region")))
                .withCredentials(new AWSStaticCredentialsProvider(new BasicAWSCredentials(
                        SETTINGS.getProperty("amazons3.accessKey"), SETTINGS.getProperty("amazons3.secretKey"))))
                .withPathStyleAccessEnabled(Boolean.parseBoolean(SETTINGS.getProperty("amazons3.pathStyle")))
                //整体上传，不用 aws-chunked 分块编码（s3rver 不解析它）
                .withChunkedEncodingDisabled(true)
                .build();
    }

    /**
     * 上传的文件存为临时文件
     */
    public static File multfile2file(MultipartFile multfile) throws IOException {
        // A null suffix makes the JDK use .tmp. Nothing in this class deletes the file, so the
        // caller owns it.
        File file = File.createTempFile("upload", null);
        try (InputStream in = multfile.getInputStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /**
     * 上传到存储桶，返回对象地址；失败返回空串
     */
    public static String uploadToS3(String bucket, File file, String name) {
        try {
            // The URL is built only after putObject returns, so a failed upload never yields a
            // link.
            S3.putObject(bucket, name, file);
            return getUrlFromS3(bucket, name);
        } catch (SdkClientException e) {
            return "";
        }
    }

    /**
     * 存储桶中的对象改名（复制到新名后删除旧名）
     */
    public static boolean rename(String oldName, String bucket, String newName) {
        // Equal names return early because copying an object onto itself and then deleting that
        // key would remove the only copy.
        if (oldName.equals(newName)) {
            return true;
        }
        try {
            // Copy runs before delete, so a copy failure leaves the old object intact. If the
            // delete fails, both keys exist and false is still returned.
            S3.copyObject(bucket, oldName, bucket, newName);
            S3.deleteObject(bucket, oldName);
            return true;
        } catch (SdkClientException e) {
            return false;
        }
    }

    /**
     * 对象地址
     */
    public static String getUrlFromS3(String bucket, String name) {
        // getUrl builds the address from the endpoint, bucket and key without sending a request,
        // so it does not check that the object exists.
        return S3.getUrl(bucket, name).toString();
    }
}
