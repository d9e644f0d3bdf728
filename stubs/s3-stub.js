// 替身（stand-in）：用 npm 包 s3rver 代替 Amazon S3（AmazonStorageUtil 调用，地址与密钥见 amazons3.properties）。
// 只在本机 127.0.0.1 上服务，对象存在 /tmp 下的数据目录里；启动时建好 Constants 中的三个存储桶。
// 启动：npm install（在 stubs/ 中）后 node stubs/s3-stub.js   （端口取环境变量 S3_STUB_PORT，默认 4568）
const S3rver = require('s3rver');

const port = Number(process.env.S3_STUB_PORT || 4568);

new S3rver({
  address: '127.0.0.1',
  port,
  silent: true,
  directory: '/tmp/s3rver-tlifang',
  // Constants.AMAZON_S3_BUCKET_NAME、AMAZON_S3_BUCKET_NAME_FILES、AMAZON_S3_BUCKET_NAME_ENCLOSURE
  configureBuckets: [{ name: 'tlifang' }, { name: 'tlifang-files' }, { name: 'tlifang-enclosure' }],
}).run().then(() => console.log(`s3rver on 127.0.0.1:${port}`));
