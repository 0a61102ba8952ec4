create extension if not exists pgcrypto;
create table files(id serial primary key, title text, filename text);
create table file_versions(id_file int references files(id) on delete cascade, autor text, comentarii text, bytes bytea, date_add timestamp, crypt char(1));
create table events(date timestamp, type int, app_id int);
create table db_version(major int);
insert into db_version values (2018);
